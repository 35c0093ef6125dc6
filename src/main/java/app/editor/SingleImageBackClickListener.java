/*
 * Back button handler for the single-image editor; tapping it calls the activity's onBackPressed,
 * the same method the system back key triggers.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageBackClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    public SingleImageBackClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }
}
