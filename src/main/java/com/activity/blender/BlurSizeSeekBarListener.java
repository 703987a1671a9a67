/*
 * Reblurs the selected layer each time the blur slider moves. It takes the unblurred bitmap from
 * the first child of the selected image's parent, blurs it through the activity with the slider
 * value as the radius, and shows the result in the selected image.
 */
package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

class BlurSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Blender activity;

	BlurSizeSeekBarListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		// BlurMaskFilter refuses a radius of 0
		if (progress > 0) {
			// Child 0 of the layer holds the plain copy, so each change blurs from the original. A
			// second change replaces the first blur instead of stacking on it.
			RelativeLayout layer = (RelativeLayout) Act_Blender.selectedLayerImage.getParent();
			Bitmap image = ((BitmapDrawable) ((ImageView) layer.getChildAt(0))
					.getDrawable()).getBitmap();
			Act_Blender.selectedLayerImage.setImageBitmap(activity.applyBlurMask(image, progress));
			// The radius is kept on the image as text.
			Act_Blender.selectedLayerImage.setContentDescription("" + progress);
		}
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}
}
