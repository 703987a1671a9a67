/*
 * Share button handler for Act_Show_Image. It sets AppConfig.shareSource to 1, starts
 * Act_Share_Image, and after that start call asks the showing activity to display its
 * interstitial. Exceptions are swallowed, so a failure leaves no message.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.save.image.AppConfig;

class ShareClickListener implements View.OnClickListener {
    final Act_Show_Image showActivity;

    ShareClickListener(Act_Show_Image image) {
        showActivity = image;
    }

    @Override
    public void onClick(View v) {
        try {
            AppConfig.shareSource = 1;
            Intent intent = new Intent(showActivity, Act_Share_Image.class);
            showActivity.startActivity(intent);
            showActivity.showInterstitial();
        } catch (Exception e) {
        }
    }
}
