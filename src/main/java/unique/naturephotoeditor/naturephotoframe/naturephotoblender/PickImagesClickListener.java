/*
 * Passes a click, along with the clicked view, to Act_Slash.getImages, but only when
 * checkStoragePermission() returns true. Exceptions from either call are caught here.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.view.View;

class PickImagesClickListener implements View.OnClickListener {
    final Act_Slash activity;

    PickImagesClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                activity.getImages(view);
            }
        } catch (Exception e) {
        }
    }
}
