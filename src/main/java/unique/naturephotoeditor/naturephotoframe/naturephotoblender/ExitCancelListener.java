/*
 * Cancels the dialog this listener is attached to when its button is pressed, and leaves the
 * Act_Slash activity open.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final Act_Slash activity;

    ExitCancelListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
