/*
 * Opens the effect picker from the video editor. The click starts SelectEffectActivity through
 * IntentHelper.openActivity with a new, default EditSettings, so no settings from the current edit
 * are passed along.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import model.EditSettings;
import utils.IntentHelper;

public class VideoSelectEffectClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public VideoSelectEffectClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentHelper.openActivity(activity, SelectEffectActivity.class, true, new EditSettings(), false);
    }
}
