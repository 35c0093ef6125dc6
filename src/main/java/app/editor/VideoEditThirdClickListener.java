/*
 * Click listener that selects the video editor's text tab, the same tab VideoEditTextClickListener
 * selects, but without opening the text editor.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

public class VideoEditThirdClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditThirdClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onClick(View view) {
        VideoEditActivity.selectTab(this.activity, this.activity.textTab);
    }
}
