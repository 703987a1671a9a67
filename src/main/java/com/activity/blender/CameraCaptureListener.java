/*
 * Handles the camera button: it first deletes three temporary images (the resized image and the
 * camera image on external storage, and the file behind AppConfig.sharedImageUri), then starts the
 * system camera with its output pointed at the camera image path. That same Uri is also stored in
 * the activity's imageUri field before the capture starts.
 */
package com.activity.blender;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;

import com.activity.save.image.AppConfig;

class CameraCaptureListener implements View.OnClickListener 
{
	final Act_Blender activity;

	CameraCaptureListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		// Remove leftover temporary images before taking a new photo
		try {
			final File resizedTemp = new File(Uri.parse(
					Environment.getExternalStorageDirectory() + "/"
							+ AppConfig.resizedImageName).getPath());
			resizedTemp.delete();
			// Each file gets up to three attempts: a plain delete, then a delete through its
			// canonical path, then Context.deleteFile with the bare name, which only looks in the
			// app's private files directory.
			if (resizedTemp.exists()) {
				resizedTemp.getCanonicalFile().delete();
				if (resizedTemp.exists()) {
					activity
							.getApplicationContext().deleteFile(resizedTemp.getName());
				}
			}
			activity.deleteFromMediaStore(resizedTemp);
			final File cameraTemp = new File(Uri.parse(
					Environment.getExternalStorageDirectory() + "/"
							+ AppConfig.cameraImageName).getPath());
			cameraTemp.delete();
			if (cameraTemp.exists()) {
				cameraTemp.getCanonicalFile().delete();
				if (cameraTemp.exists()) {
					activity
							.getApplicationContext().deleteFile(cameraTemp.getName());
				}
			}
			activity.deleteFromMediaStore(cameraTemp);
			final File shareTemp = new File(
					Uri.parse(AppConfig.sharedImageUri).getPath());
			shareTemp.delete();
			if (shareTemp.exists()) {
				shareTemp.getCanonicalFile().delete();
				if (shareTemp.exists()) {
					activity
							.getApplicationContext().deleteFile(
									shareTemp.getName());
				}
			}
			activity.deleteFromMediaStore(shareTemp);
		} catch (IOException e) {
			// An IOException from getCanonicalFile skips the remaining cleanups, but the camera is
			// still launched below.
			e.printStackTrace();
		}
		Intent cameraIntent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		Uri imageFileUri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), AppConfig.cameraImageName));
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
		activity.imageUri = imageFileUri;
		// Request code 4 identifies this capture when the result returns to the activity's
		// onActivityResult.
		activity.startActivityForResult(cameraIntent, 4);
		
	}

}
