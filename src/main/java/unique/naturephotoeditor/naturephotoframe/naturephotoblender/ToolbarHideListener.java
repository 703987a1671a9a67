/*
 * When the hide animation ends, upButtonsLayout is set to GONE and buttonLayout2 is shown. Acting
 * only at the end lets the animation play out before the views change.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.view.View;
import android.view.animation.Animation;

class ToolbarHideListener implements Animation.AnimationListener {
    final Act_Eraser eraserActivity;

    ToolbarHideListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        eraserActivity.upButtonsLayout.setVisibility(View.GONE);
        eraserActivity.buttonLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
