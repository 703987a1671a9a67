/*
 * Opens Act_Saved_Cut_Image on a click when checkStoragePermission() returns true. Act_Slash is
 * left open, and exceptions are caught inside the listener.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.save.image.Act_Saved_Cut_Image;

class SavedCutClickListener implements View.OnClickListener {
    final Act_Slash activity;

    SavedCutClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                Intent nextcutSaved = new Intent(activity, Act_Saved_Cut_Image.class);
                activity.startActivity(nextcutSaved);
                // Called only after startActivity, so the interstitial request follows the launch
                // request. It is skipped entirely when the permission check fails.
                activity.showInterstitialAd();
            }
        } catch (Exception e) {
        }
    }
}
