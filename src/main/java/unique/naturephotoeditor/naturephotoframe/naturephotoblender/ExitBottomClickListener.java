/*
 * Opens AppConfig.marketUrl with a view intent when clicked. If no installed app can handle the
 * link, startActivity throws ActivityNotFoundException and a long toast is shown instead.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

class ExitBottomClickListener implements View.OnClickListener {
    final Act_Exit activity;

    ExitBottomClickListener(Act_Exit exit) {
        activity = exit;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
        }
    }
}
