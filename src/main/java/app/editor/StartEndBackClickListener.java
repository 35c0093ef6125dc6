/*
 * Back button handler for the start/end image screen; a tap simply calls the activity's
 * onBackPressed, the same path as the system back key.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;

public class StartEndBackClickListener implements View.OnClickListener {
    public final StartEndImageActivity activity;

    public StartEndBackClickListener(StartEndImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
