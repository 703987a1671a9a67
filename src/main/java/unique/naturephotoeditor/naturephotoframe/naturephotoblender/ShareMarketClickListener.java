package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ShareMarketClickListener implements View.OnClickListener {
    final Act_Share_Image shareActivity;

    ShareMarketClickListener(Act_Share_Image image) {
        shareActivity = image;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + shareActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            shareActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(shareActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
