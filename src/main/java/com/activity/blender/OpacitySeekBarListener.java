/*
 * Sets the selected layer image's alpha straight from the opacity slider's progress each time it
 * changes, from 0 (fully clear) to 255 (opaque).
 */
package com.activity.blender;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Blender activity;

	OpacitySeekBarListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		Act_Blender.selectedLayerImage.setImageAlpha(progress);
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}
}
