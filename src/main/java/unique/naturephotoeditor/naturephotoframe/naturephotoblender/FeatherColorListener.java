/*
 * Colour picker callbacks for the feather screen. OK stores the chosen colour in featherColor and
 * paints featherLayout's background with it; cancel changes neither.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import yuku.ambilwarna.AmbilWarnaDialog;

class FeatherColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Feather featherActivity;

    FeatherColorListener(Act_Feather feather) {
        featherActivity = feather;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambiDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambiDialog, int color) {
        featherActivity.featherColor = color;
        featherActivity.featherLayout.setBackgroundColor(color);
    }
}
