/*
 * Captures blendLayout1 as a bitmap, scales it with the activity's scaleBitmapToScreen and hands
 * it to saveBitmapInBackground; any exception along the way shows a Saving Failed toast instead.
 */
package com.activity.blender;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class CaptureCollageListener implements View.OnClickListener 
{
	final Act_Blender activity;

	CaptureCollageListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onClick(final View v) {
		try {
			Act_Blender.seekbarLayout.setVisibility(View.GONE);
			Act_Blender.seekbarHidden = true;
			Act_Blender.chooseImageLayout.setVisibility(View.GONE);
			Act_Blender.chooseImageHidden = true;
			// The drawing cache is copied with Bitmap.createBitmap before caching is turned off,
			// because disabling the cache releases its bitmap.
			activity.blendLayout1.setDrawingCacheEnabled(true);
			Act_Blender.blendBitmap = Bitmap.createBitmap(activity.blendLayout1.getDrawingCache());
			activity.blendLayout1.setDrawingCacheEnabled(false);
			Act_Blender.blendBitmap = activity.scaleBitmapToScreen(Act_Blender.blendBitmap);
			activity.saveBitmapInBackground(Act_Blender.blendBitmap);
		} catch (Exception e) {
			Toast.makeText(activity, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
	}
}
