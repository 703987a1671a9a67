/*
 * Opens Act_Saved_Crop_Image on a click when checkStoragePermission() returns true. Exceptions
 * from the permission check or the launch are caught inside the listener.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.save.image.Act_Saved_Crop_Image;

class SavedCropClickListener implements View.OnClickListener {
    final Act_Slash activity;

    SavedCropClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                Intent nextSavedCrop = new Intent(activity, Act_Saved_Crop_Image.class);
                activity.startActivity(nextSavedCrop);
                // Act_Slash is finished right after the start request, so Back from the saved-crop
                // screen does not return here.
                activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
