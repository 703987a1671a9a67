/*
 * Opens the blender screen, but only when Act_Slash.checkStoragePermission reports access.
 * Otherwise the request started there must be answered and the tile tapped again. Exceptions are
 * swallowed.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.Intent;
import android.view.View;

import com.activity.blender.Act_Blender;

class BlenderClickListener implements View.OnClickListener {
    final Act_Slash activity;

    BlenderClickListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.checkStoragePermission()) {
                Intent intent = new Intent(activity, Act_Blender.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
