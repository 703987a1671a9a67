package com.activity.frame;

import android.view.View;

class DeleteButtonListener implements View.OnClickListener {
    final Act_Frame frame;

    DeleteButtonListener(Act_Frame actFrame) {
        frame = actFrame;
    }

    @Override
    public void onClick(View view) {
        frame.backgroundScroll.setVisibility(View.GONE);
        // The photo view only exists once a first item has been added
        if (frame.photoView != null) {
            frame.photoView.deleteSelected();
        }
    }

}
