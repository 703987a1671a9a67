/*
 * Button in the permission dialog: it closes the dialog first, then asks Act_Slash to run its
 * storage permission check.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.Dialog;
import android.view.View;

class PermissionDialogButtonListener implements View.OnClickListener {
    final Act_Slash activity;
    private final Dialog dialog;

    PermissionDialogButtonListener(Act_Slash slash, Dialog dialog) {
        activity = slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.checkStoragePermission();
    }
}
