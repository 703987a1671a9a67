/*
 * Starts Act_Paste_Crop_Image_Portrait from Act_Slash on a click, but only when
 * checkStoragePermission() returns true. Act_Slash stays on the back stack, so pressing Back from
 * the portrait screen returns to it.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.paste.image.Act_Paste_Crop_Image_Portrait;

class PortraitCropClickListener implements View.OnClickListener {
    final Act_Slash activity;

    PortraitCropClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                Intent nextPortraitCrat = new Intent(activity, Act_Paste_Crop_Image_Portrait.class);
                activity.startActivity(nextPortraitCrat);
            }
        } catch (Exception e) {
        }
    }
}
