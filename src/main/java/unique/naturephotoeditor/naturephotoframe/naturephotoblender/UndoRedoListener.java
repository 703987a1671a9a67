/*
 * Sets the undo and redo buttons to their usual images, each enabled only when the eraser reports
 * that step is possible, through Act_Eraser.setImageOnUiThread.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

class UndoRedoListener implements EraserImageView.OnUndoRedoListener {
    final Act_Eraser eraserActivity;

    UndoRedoListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onUndoRedo(boolean canUndo, boolean canRedo) {
        eraserActivity.setImageOnUiThread(eraserActivity.undoButton, R.drawable.btn_erase_undo, canUndo);
        eraserActivity.setImageOnUiThread(eraserActivity.redoButton, R.drawable.btn_erase_redo, canRedo);
    }
}
