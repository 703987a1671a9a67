/*
 * Click handler that sets the background of the held Act_Frame's backgroundImage view to the first
 * large frame drawable, replacing any background set before.
 */
package com.activity.frame;

import android.view.View;

import unique.naturephotoeditor.naturephotoframe.naturephotoblender.R;

class Background1ClickListener implements View.OnClickListener {
    final Act_Frame frame;

    Background1ClickListener(Act_Frame actFrame) {
        frame = actFrame;
    }

    @Override
    public void onClick(View view) {

        frame.backgroundImage.setBackgroundResource(R.drawable.big_bg_frame_1);

    }

}
