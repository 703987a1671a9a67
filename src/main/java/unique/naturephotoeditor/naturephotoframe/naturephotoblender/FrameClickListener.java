/*
 * Opens Act_Frame from Act_Slash on a click, but only when the activity's checkStoragePermission()
 * returns true. Exceptions from these calls are caught inside the listener.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.frame.Act_Frame;

class FrameClickListener implements View.OnClickListener {
    final Act_Slash activity;

    FrameClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                Intent nextFrame = new Intent(activity, Act_Frame.class);
                activity.startActivity(nextFrame);
                // Finishing after startActivity takes Act_Slash off the back stack, so Back from
                // Act_Frame does not return to it.
                activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
