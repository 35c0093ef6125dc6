/*
 * Switches the video editor to its text tab, marks the activity's settings with source 2 and opens
 * TextEditActivity with those settings.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import utils.IntentHelper;

public class VideoEditTextClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoEditTextClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onClick(View view) {
        VideoEditActivity.selectTab(this.activity, this.activity.textTab);
        // source is set before the launch so the text editor receives it in settings.
        activity.settings.source = 2;
        // The activity's own settings object is handed over, and its source stays 2 on the
        // activity after this click.
        IntentHelper.openActivity(activity, TextEditActivity.class, true, this.activity.settings, false);
    }
}
