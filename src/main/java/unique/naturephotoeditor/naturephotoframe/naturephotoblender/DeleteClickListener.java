/*
 * Shows a Yes/No delete confirmation each time the bound view is clicked. The dialog is built on
 * the given Act_Show_Image, and its builder is stored in that activity's alertBuilder field.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.annotation.SuppressLint;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final Act_Show_Image showActivity;

    DeleteClickListener(Act_Show_Image image) {
        showActivity = image;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        // A new builder is made on every click and replaces whatever alertBuilder the activity
        // held before, so each click gets its own dialog.
        showActivity.alertBuilder = new android.app.AlertDialog.Builder(showActivity);
        showActivity.alertBuilder.setMessage("Are you sure want to Delete ?");
        // Cancelable, so the back key closes the prompt without a choice, as No does.
        showActivity.alertBuilder.setCancelable(true);
        showActivity.alertBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));

        showActivity.alertBuilder.setNegativeButton("No", new DeleteCancelListener(this));
        showActivity.alertBuilder.create().show();
    }
}
