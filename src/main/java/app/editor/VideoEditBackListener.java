/*
 * Holds only the VideoEditActivity it was built with and keeps no other state, so each tap makes
 * the same single call.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

/**
 * Back button handler that defers to the activity's onBackPressed().
 */
public class VideoEditBackListener implements View.OnClickListener {

    public final VideoEditActivity activity;

    public VideoEditBackListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
