/*
 * Handles the exit dialog's positive answer: it opens Act_Slash and finishes the eraser activity,
 * so going back from Act_Slash does not reopen it.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.DialogInterface;
import android.content.Intent;

class ExitYesListener implements DialogInterface.OnClickListener {
    final Act_Eraser eraserActivity;

    ExitYesListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        eraserActivity.startActivity(new Intent(eraserActivity, Act_Slash.class));
        eraserActivity.finish();
    }
}
