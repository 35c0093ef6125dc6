/*
 * Sends clicks to StartEndImageActivity.selectImage with the activity's secondImageView and
 * secondAddView, the pair that sets it apart from the first-image listener of the same shape.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;

public class StartEndSecondClickListener implements View.OnClickListener {

    public final StartEndImageActivity activity;

    public StartEndSecondClickListener(StartEndImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Delegates to StartEndImageActivity.selectImage
        StartEndImageActivity.selectImage(activity, activity.secondImageView, activity.secondAddView);
    }
}
