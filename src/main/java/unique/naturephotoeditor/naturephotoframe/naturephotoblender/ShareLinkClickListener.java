/*
 * Opens the address held in AppConfig.marketUrl with an ACTION_VIEW intent from Act_Share_Image.
 * If no installed app can handle that intent, it shows a long toast instead.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

class ShareLinkClickListener implements View.OnClickListener {
    final Act_Share_Image shareActivity;

    ShareLinkClickListener(Act_Share_Image image) {
        shareActivity = image;
    }

    @Override
    public void onClick(View view) {
        Intent playRate = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl));
        try {
            shareActivity.startActivity(playRate);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(shareActivity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
    }
}
