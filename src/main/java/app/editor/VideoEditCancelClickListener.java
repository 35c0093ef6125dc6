/*
 * Makes the cancel button behave exactly like the system back key, so whatever VideoEditActivity's
 * onBackPressed does also runs for a cancel tap.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

/**
 * Cancel button in the video editor; it uses the activity's onBackPressed.
 */
public class VideoEditCancelClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditCancelClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
