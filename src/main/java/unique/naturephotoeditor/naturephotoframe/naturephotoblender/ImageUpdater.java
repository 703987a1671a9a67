/*
 * Packs one button change, an image resource and an enabled flag, into a Runnable so it can be
 * handed on and run later. run sets the image first, then the flag.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.widget.ImageView;

class ImageUpdater implements Runnable {
    final Act_Eraser eraserActivity;
    private final ImageView imageView;
    private final int resourceId;
    private final boolean enabled;

    ImageUpdater(Act_Eraser eraser, ImageView imageView, int resourceId, boolean enabled) {
        eraserActivity = eraser;
        this.imageView = imageView;
        this.resourceId = resourceId;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        imageView.setImageResource(resourceId);
        imageView.setEnabled(enabled);
    }
}
