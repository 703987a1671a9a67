/*
 * Dialog button that first captures the feather layout into a bitmap, then starts the edit task
 * with that bitmap.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.content.DialogInterface;

class SaveEditClickListener implements DialogInterface.OnClickListener {
    final Act_Feather featherActivity;

    SaveEditClickListener(Act_Feather feather) {
        featherActivity = feather;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        featherActivity.startEditTask(featherActivity.copyLayoutToBitmap());
    }
}
