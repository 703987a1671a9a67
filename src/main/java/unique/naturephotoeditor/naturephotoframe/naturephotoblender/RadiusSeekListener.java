/*
 * Sends every seek bar value straight to the eraser view as its radius and redraws, so the size
 * changes while dragging, not only on release.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.widget.SeekBar;

class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Eraser eraserActivity;

    RadiusSeekListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignored until eraserView exists.
        if (eraserActivity.eraserView != null) {
            eraserActivity.eraserView.setRadius(progress);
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
