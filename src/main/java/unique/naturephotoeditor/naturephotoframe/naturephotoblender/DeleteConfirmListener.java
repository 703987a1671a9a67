/*
 * Positive-button handler for a delete confirmation. It removes the file at
 * AppConfig.selectedPath, tells the media scanner, reports the result in a toast and finishes the
 * showing activity, which it reaches through the DeleteClickListener it was built with.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.activity.save.image.AppConfig;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener deleteClick;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        deleteClick = clickListener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // When the path is not a regular file, nothing is deleted or reported, but the
            // activity still finishes.
            if (new File(AppConfig.selectedPath).isFile()) {
                // A failed delete returns early and leaves both the activity and the dialog open.
                if (!new File(AppConfig.selectedPath).delete()) {
                    Toast.makeText(deleteClick.showActivity, "Creation not deleted.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // From KitKat on, only the deleted path is rescanned. Before KitKat, the whole
                // external storage is announced as mounted instead. The two version checks cover
                // disjoint ranges, so exactly one broadcast is sent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    deleteClick.showActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(AppConfig.selectedPath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    deleteClick.showActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(deleteClick.showActivity, "Creation deleted.", Toast.LENGTH_SHORT)
                        .show();
            }
            // Any exception from these steps is swallowed.
            deleteClick.showActivity.finish();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
