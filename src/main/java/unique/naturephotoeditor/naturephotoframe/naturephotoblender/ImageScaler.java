package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.graphics.Bitmap;

class ImageScaler {

    // The bitmap scaled to fit inside width x height, keeping its proportions
    static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
