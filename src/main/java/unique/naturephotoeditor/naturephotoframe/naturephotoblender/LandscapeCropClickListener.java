/*
 * Starts Act_Paste_Crop_Image_Landscape from Act_Slash on a click, but only when
 * checkStoragePermission() returns true. Act_Slash is not finished, unlike in the frame and
 * saved-crop listeners, so Back returns to it.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.paste.image.Act_Paste_Crop_Image_Landscape;

class LandscapeCropClickListener implements View.OnClickListener {
    final Act_Slash activity;

    LandscapeCropClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                Intent nextlandscapecrop = new Intent(activity, Act_Paste_Crop_Image_Landscape.class);
                activity.startActivity(nextlandscapecrop);
            }
        } catch (Exception e) {
        }
    }
}
