/*
 * Uses a seek bar's value as the alpha of the text editor's background while keeping the red,
 * green and blue of the activity's backgroundColor.
 */
package com.activity.paste.image;

import android.graphics.Color;
import android.widget.SeekBar;

class TextBackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 TextBackgroundAlphaListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean frmuser) {
		
		// Progress is passed straight in as alpha, so progress 128 over a red backgroundColor
		// gives a half-transparent red background.
		activity.textEditor.setBackgroundColor(Color.argb(progress, 
	    Color.red(activity.backgroundColor), 
	    Color.green(activity.backgroundColor),
	    Color.blue(activity.backgroundColor)));

	}

	/**
	 * Touch start and stop need no action because each change is applied as it happens.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		
	}

}
