/*
 * Runnable that calls Act_Eraser.loadImage with null, so the load can be posted and run later.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

class InitRunnable implements Runnable {
    final Act_Eraser eraserActivity;

    InitRunnable(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void run() {
        eraserActivity.loadImage(null);
    }
}
