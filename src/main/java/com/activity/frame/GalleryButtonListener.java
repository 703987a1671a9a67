package com.activity.frame;

import android.view.View;

class GalleryButtonListener implements View.OnClickListener {
    final Act_Frame frame;

    GalleryButtonListener(Act_Frame actFrame) {
        frame = actFrame;
    }

    @Override
    public void onClick(View view) {
        // The gallery button has no action of its own
    }

}
