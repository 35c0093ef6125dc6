/*
 * Click listener that switches the video editor to its secondary tab through the static selectTab,
 * passing the activity and secondaryTab.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

public class VideoEditSecondaryClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditSecondaryClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onClick(View view) {
        VideoEditActivity.selectTab(this.activity, this.activity.secondaryTab);
    }
}
