/*
 * Re-feathers only when the finger leaves the seek bar, not on each progress step.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.widget.SeekBar;

class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Feather featherActivity;

    FeatherSeekListener(Act_Feather feather) {
        featherActivity = feather;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // BlurMaskFilter refuses a radius of 0: show the cut-out as it is
        if (seekBar.getProgress() == 0) {
            // At zero, featherSource and the preview both go back to the unfeathered cut-out.
            Act_Feather.featherSource = Act_Eraser.finalBitmap;
            featherActivity.featherPreview.setImageBitmap(Act_Eraser.finalBitmap);
        } else {
            // Always starts from Act_Eraser.finalBitmap, not from the last preview, and passes the
            // bar's value.
            featherActivity.processImageWithDialog(Act_Eraser.finalBitmap, seekBar.getProgress());
        }
    }
}
