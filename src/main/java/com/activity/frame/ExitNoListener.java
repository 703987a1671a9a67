/*
 * Dialog button handler that closes its dialog by cancelling it.
 */
package com.activity.frame;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener {
    final Act_Frame frame;

    ExitNoListener(Act_Frame actFrame) {
        frame = actFrame;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling, unlike dismissing, also runs any cancel listener set on the dialog.
        dialogInterface.cancel();
    }

}
