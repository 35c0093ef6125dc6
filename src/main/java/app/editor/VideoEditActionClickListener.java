/*
 * Click listener that switches the video editor to its action tab through the static selectTab,
 * passing the activity and actionTab.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

public class VideoEditActionClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditActionClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onClick(View view) {
        VideoEditActivity.selectTab(this.activity, this.activity.actionTab);
    }
}
