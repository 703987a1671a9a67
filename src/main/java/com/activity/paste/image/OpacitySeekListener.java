/*
 * Applies the seek bar position as the alpha of the text editor's background. The RGB part comes
 * from the activity's backgroundColor field.
 */
package com.activity.paste.image;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Paste_Crop_Image_Landscape landscape;

	OpacitySeekListener(Act_Paste_Crop_Image_Landscape landscape) {
		this.landscape = landscape;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The progress value becomes the alpha channel directly, and red, green and blue are kept.
		// For example, progress 128 with backgroundColor 0xFFFF0000 gives 0x80FF0000.
		landscape.textEditor.setBackgroundColor(Color.argb(progress,
				Color.red(landscape.backgroundColor),
				Color.green(landscape.backgroundColor),
				Color.blue(landscape.backgroundColor)));
	}

	/**
	 * Only value changes matter here, so the touch start and stop callbacks do nothing.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
