/*
 * Runnable that calls undo on the eraser view and requests a redraw with postInvalidate, which
 * unlike invalidate may be called off the UI thread. It then dismisses the waiting dialog.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.ProgressDialog;

class UndoTask implements Runnable {
    final Act_Eraser eraserActivity;
    private final ProgressDialog dialog;

    UndoTask(Act_Eraser eraser, ProgressDialog dialog) {
        eraserActivity = eraser;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        eraserActivity.eraserView.undo();
        eraserActivity.eraserView.postInvalidate();
        dialog.dismiss();
    }
}
