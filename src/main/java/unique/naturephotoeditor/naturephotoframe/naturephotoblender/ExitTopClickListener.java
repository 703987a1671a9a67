/*
 * When the button is clicked, opens the app's own store page through a market: Uri. If no
 * installed app can handle that Uri, a long toast appears instead.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ExitTopClickListener implements View.OnClickListener {
    final Act_Exit activity;

    ExitTopClickListener(Act_Exit exit) {
        activity = exit;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
