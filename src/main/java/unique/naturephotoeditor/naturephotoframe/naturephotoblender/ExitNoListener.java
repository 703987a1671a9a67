/*
 * Handles the dialog's negative answer: it cancels the dialog and leaves the eraser screen open
 * and unchanged.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener {
    final Act_Eraser eraserActivity;

    ExitNoListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
