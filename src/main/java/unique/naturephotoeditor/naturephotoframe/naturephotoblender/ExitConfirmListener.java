/*
 * Finishes the Act_Slash activity when the dialog button it is attached to is pressed. Any
 * exception from finish() is caught here, so it does not reach the dialog's click handling.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Act_Slash activity;

    ExitConfirmListener(Act_Slash slash) {
        activity = slash;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.finish();
        } catch (Exception e) {
        }

    }
}
