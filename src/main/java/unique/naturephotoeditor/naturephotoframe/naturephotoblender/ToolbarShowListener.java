/*
 * When the show animation ends, buttonLayout2 is set to GONE. Waiting for the end keeps it on
 * screen for the whole animation.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.view.View;
import android.view.animation.Animation;

class ToolbarShowListener implements Animation.AnimationListener {
    final Act_Eraser eraserActivity;

    ToolbarShowListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        eraserActivity.buttonLayout2.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
