package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.view.View;

class ActionListener implements EraserImageView.OnActionListener {
    final Act_Eraser eraserActivity;

    ActionListener(Act_Eraser eraser) {
        eraserActivity = eraser;
    }

    // A lasso closed: uncover the keep inside / erase inside choices
    @Override
    public void onLassoClosed() {
        eraserActivity.bottomRelative2.setVisibility(View.GONE);
    }
}
