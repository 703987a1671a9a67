/*
 * Takes the result of an AmbilWarna colour picker for Act_Eraser and paints the chosen colour as
 * the background of the activity's mainLayout. Cancelling the picker leaves that background
 * unchanged.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import yuku.ambilwarna.AmbilWarnaDialog;

class EraserColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Eraser eraserActivity;

    EraserColorListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambiDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambiDialog, int color) {
        eraserActivity.mainLayout.setBackgroundColor(color);
    }
}
