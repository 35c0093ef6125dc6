package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

/**
 * Hands back navigation in the video editor to the activity's onBackPressed.
 */
public class VideoEditBackClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditBackClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
