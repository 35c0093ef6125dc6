/*
 * Sends clicks to StartEndImageActivity.selectImage with the activity's firstImageView and
 * firstAddView; only this view pair sets it apart from the second-image listener.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;

public class StartEndFirstClickListener implements View.OnClickListener {

    public final StartEndImageActivity activity;

    public StartEndFirstClickListener(StartEndImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to StartEndImageActivity.selectImage
        StartEndImageActivity.selectImage(activity, activity.firstImageView, activity.firstAddView);
    }
}
