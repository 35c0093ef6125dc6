package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

/**
 * Back button in the video editor; it uses the activity's onBackPressed.
 */
public class VideoEditBackClickListener2 implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditBackClickListener2(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
