/*
 * Hides the background strip, then opens the sticker dialog only after a gallery image has set
 * imageState to 2; otherwise it asks the user to pick an image first.
 */
package com.activity.frame;

import android.view.View;
import android.widget.Toast;

class StickerButtonListener implements View.OnClickListener {
    final Act_Frame frame;

    StickerButtonListener(Act_Frame actFrame) {
        frame = actFrame;
    }

    @Override
    public void onClick(View view) {
        frame.backgroundScroll.setVisibility(View.GONE);
        if (frame.imageState == 2) {
            frame.showStickerDialog();
        } else {
            Toast.makeText(frame.getApplicationContext(),
                    "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }

    }

}
