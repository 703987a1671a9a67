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
        showActivity.alertBuilder = new android.support.v7.a.af(showActivity);
        showActivity.alertBuilder.b("Are you sure want to Delete ?");
        showActivity.alertBuilder.a(true);
        showActivity.alertBuilder.a("Yes", new DeleteConfirmListener(this));

        showActivity.alertBuilder.b("No", new DeleteCancelListener(this));
        showActivity.alertBuilder.b().show();
    }
}
