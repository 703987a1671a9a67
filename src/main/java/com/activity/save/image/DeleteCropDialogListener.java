/*
 * Confirms deletion of the saved image at AppConfig.selectedPath from a dialog and tells the media
 * system the file is gone. It then reopens Act_Slash and finishes the activity reached through
 * owner.owner. Any exception along the way is swallowed.
 */
package com.activity.save.image;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.Act_Slash;

class DeleteCropDialogListener implements DialogInterface.OnClickListener {

	final CropItemClickListener owner;

	DeleteCropDialogListener(CropItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Only a regular file is deleted; if the delete fails, the broadcast and toast are
			// skipped, but navigation below still happens.
			if (new File(AppConfig.selectedPath).isFile() && new File(AppConfig.selectedPath).delete()) {
				// Exactly one of the two version checks passes: API 19 and up rescans the single
				// deleted file, and API 18 and below re-announces the whole external storage as
				// mounted.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					owner.owner.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
									.fromFile(new File(AppConfig.selectedPath))));
				}
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					owner.owner.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri
									.parse("file://"
											+ Environment
													.getExternalStorageDirectory())));
				}

				Toast.makeText(owner.owner, "Creation deleted.",
						Toast.LENGTH_SHORT).show();
			}
			dialog.cancel();
			Intent i = new Intent(owner.owner,
					Act_Slash.class);
			owner.owner.startActivity(i);
			owner.owner.finish();
		} catch (Exception e) {
		}
	}
}
