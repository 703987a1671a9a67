package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

class EraserColorListener implements yuku.ambilwarna.i {
    final Act_Eraser eraserActivity;

    EraserColorListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void a(yuku.ambilwarna.a ambiDialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a ambiDialog, int color) {
        eraserActivity.mainLayout.setBackgroundColor(color);
    }
}
