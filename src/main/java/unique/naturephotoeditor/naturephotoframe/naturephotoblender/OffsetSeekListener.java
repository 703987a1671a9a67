/*
 * Seek bar handler that sets the eraser's offset to progress minus 300, so progress 300 means no
 * offset, 0 gives -300 and 450 gives 150.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Eraser eraserActivity;

    OffsetSeekListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Does nothing while eraserView is still null, and redraws after each change.
        if (eraserActivity.eraserView != null) {
            eraserActivity.eraserView.setOffset(progress - 300);
            eraserActivity.eraserView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
