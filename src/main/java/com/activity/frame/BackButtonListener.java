/*
 * Click handler that asks the owning frame activity to toggle its background bar.
 */
package com.activity.frame;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final Act_Frame frame;

	BackButtonListener(Act_Frame frame) {
		this.frame = frame;
	}

public void onClick(View view) {
	frame.toggleBackgroundBar();
}
}
