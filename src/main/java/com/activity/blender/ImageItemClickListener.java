/*
 * Loads the gallery item tapped in the saved-images dialog as a new blend layer and records its
 * path in AppConfig.selectedPath. When the "tut" preference is 1 it moves to 2, leaving only
 * opacityButton enabled among the listed buttons. The dialog is cancelled afterwards whether
 * loading succeeded or failed.
 */
package com.activity.blender;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.activity.save.image.AppConfig;
import com.activity.save.image.GalleryItem;

class ImageItemClickListener implements AdapterView.OnItemClickListener 
{
	final Act_Blender activity;

	ImageItemClickListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long l) {
		// position indexes savedImageItems directly; the path is recorded before decoding and
		// stays set even if loading then fails.
		AppConfig.selectedPath = ((GalleryItem) activity.savedImageItems
				.get(position)).getPath();
		try {
			activity.resultBitmap = BitmapFactory
					.decodeFile(AppConfig.selectedPath);
			activity.addBlendLayer(activity.resultBitmap);
			int state = Act_Blender.defaultPrefs.getInt("tut", 9);
			if (state == 1) {
				Act_Blender.backgroundLabel.setVisibility(View.GONE);
				Act_Blender.addImageLabel.setVisibility(View.GONE);
				Act_Blender.mixingLabel.setVisibility(View.VISIBLE);
				Act_Blender.backgroundButton.setEnabled(false);
				Act_Blender.cropButton.setEnabled(false);
				Act_Blender.opacityButton.setEnabled(true);
				Act_Blender.resetButton.setEnabled(false);
				Act_Blender.deleteButton.setEnabled(false);
				Act_Blender.saveButton.setEnabled(false);
				SharedPreferences.Editor prefsEditor = Act_Blender.defaultPrefs.edit();
				prefsEditor.putInt("tut", 2);
				prefsEditor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "Loading Failed", Toast.LENGTH_SHORT).show();
		}
		activity.savedImagesDialog.cancel();
	}
}
