/*
 * When clicked, sends the share activity's shareFile as a file Uri to any app that accepts images,
 * through a chooser titled "Share Image".
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShareBitmapListener implements View.OnClickListener {
    final Act_Share_Image shareActivity;

    ShareBitmapListener(Act_Share_Image image) {
        shareActivity = image;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareActivity.shareFile));
        shareActivity.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
