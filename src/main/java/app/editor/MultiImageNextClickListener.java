/*
 * Click handler that leaves the multi-image editor for music selection once image processing has
 * finished. It first resets the preview to a stopped state at time zero. It then marks the
 * settings as not exported, sets a duration from the frame count and opens SelectMusicActivity
 * with the activity's editSettings.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

import utils.AppUtils;
import utils.IntentHelper;

public class MultiImageNextClickListener implements View.OnClickListener {

    public final MultiImageEditVideoActivity activity;


    public MultiImageNextClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        // A visible progressLayout means processing is still running, so the tap only shows a
        // toast.
        if (this.activity.progressLayout.getVisibility() == View.GONE) {
            activity.selectOption(activity.imageOption);
            activity.currentPosition = 0;
            activity.timeText.setText(AppUtils.formatTime(0));
            // Removing the pending previewRunnable from the shared static handler stops scheduled
            // preview updates before playback is stopped.
            MultiImageEditVideoActivity.handler.removeCallbacks(activity.previewRunnable);
            activity.playButton.setVisibility(View.VISIBLE);
            activity.isPlaying = false;
            activity.seekBar.setProgress(0);
            activity.stopPlayback();
            activity.clearPreview();
            activity.editSettings.exported = false;
            // Duration is the frame count divided by the frame rate, plus one: 50 frames at a rate
            // of 25 gives 3.
            activity.editSettings.duration = (activity.frameList.size() / activity.frameRate) + 1;
            IntentHelper.openActivity(activity, SelectMusicActivity.class, true, activity.editSettings, false);
        } else {
            Toast.makeText(activity, "Wait until Image Processing is Complete", Toast.LENGTH_LONG).show();
        }
    }


}
