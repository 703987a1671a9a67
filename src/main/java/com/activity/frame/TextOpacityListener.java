/*
 * Seek bar handler that sets the alpha of the text editor's background to the bar's progress. It
 * keeps the red, green and blue of the stored text background color.
 */
package com.activity.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class TextOpacityListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Frame frame;

	TextOpacityListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onStopTrackingTouch(SeekBar seekBar) {

}

public void onStartTrackingTouch(SeekBar seekBar) {

}

@SuppressWarnings("deprecation")
@Override
public void onProgressChanged(SeekBar seekBar, int progress,
		boolean fromUser) {
	// Progress is used directly as alpha, and Color.argb takes 0 to 255, so a progress of 128
	// gives about half opacity.
	frame.textEditor.setBackgroundColor(Color.argb(progress, Color
			.red(frame.textBackgroundColor), Color
			.green(frame.textBackgroundColor),
            Color
            .blue(frame.textBackgroundColor)));

}

}
