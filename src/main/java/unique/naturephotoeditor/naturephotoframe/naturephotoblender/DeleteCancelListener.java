/*
 * Cancels the delete prompt that DeleteClickListener builds when No is pressed, so the Yes path in
 * DeleteConfirmListener does not run for that prompt.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteClick;

    DeleteCancelListener(DeleteClickListener clickListener) {
        deleteClick = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
