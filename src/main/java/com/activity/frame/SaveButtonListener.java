/*
 * Handles the save button. Once a gallery image is placed (imageState 2), it captures the save
 * layout and passes it to the activity's save task. Otherwise, or when capture fails, it shows a
 * toast.
 */
package com.activity.frame;

import android.view.View;
import android.widget.Toast;

class SaveButtonListener implements View.OnClickListener {
    final Act_Frame frame;

    SaveButtonListener(Act_Frame actFrame) {
        frame = actFrame;
    }

    @Override
    public void onClick(View view) {
        if (frame.imageState == 2) {

            try {

                // A zero-sized layout makes bitmap creation throw, which lands in the catch below.
                if (frame.captureLayout() != null) {

                    frame.saveBitmapAsync(frame.captureLayout());
                } else {
                    Toast.makeText(frame.getApplicationContext(),
                            "Please try again...", Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (Exception e) {
                Toast.makeText(frame.getApplicationContext(),
                        "Please try again...", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(frame.getApplicationContext(),
                    "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }


    }

}
