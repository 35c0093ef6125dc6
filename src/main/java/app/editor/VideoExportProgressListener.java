/*
 * FFmpeg callback for a video export started from the video editor. Progress, failure and success
 * each arrive through FFmpegCallback and are posted to the UI thread with runOnUiThread before any
 * view is touched. Progress appears as a whole percentage in the given text view, and failure
 * closes the progress dialog. Success closes the dialog, runs AppUtils.cleanUp(), and after a
 * TransitionHelper transition opens ShareVideoActivity with settings that point at the exported
 * file.
 */
package app.editor;

import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import callback.FFmpegCallback;
import helpers.ViewUtils;
import model.EditSettings;
import utils.AppUtils;
import utils.IntentHelper;
import utils.TransitionHelper;

public class VideoExportProgressListener implements FFmpegCallback {

    public final VideoEditActivity activity;
    public final AppCompatTextView view;
    public final String outputPath;

    public VideoExportProgressListener(VideoEditActivity timeBarSeekbar, AppCompatTextView percentage, String title) {
        this.activity = timeBarSeekbar;
        this.view = percentage;
        outputPath = title;
    }

    @Override
    public void onProgress(final float progress) {

        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fraction is scaled and truncated: 0.456 becomes 45 and shows as "45 %",
                // while 1.2 becomes 120 and is only logged as a warning.
                int mProgress = (int) (progress * 100);
                if (mProgress < 0 || mProgress > 100) {
                    Log.w("ffmpeg", ViewUtils.newBuilder("onProgress() ********************").append(String.valueOf(mProgress)).append("********************").toString());
                    return;
                }
                view.setText(mProgress + " %");
            }
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // onFailure() only closes the progress dialog and does not navigate.
                AppUtils.dismissDialog(activity.progressDialog);
            }
        });
    }

    @Override
    public void onSuccess() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.dismissDialog(activity.progressDialog);
                AppUtils.cleanUp();
                // A fresh EditSettings marked as exported carries outputPath to the share screen
                // as its videoPath.
                final EditSettings items = new EditSettings();
                items.exported = true;
                items.videoPath = outputPath;

                TransitionHelper.with(activity).run(new TransitionHelper.Callback() {
                    @Override
                    public void onFinished() {
                        // Navigation waits for the transition's onFinished callback.
                        IntentHelper.openActivity(activity, ShareVideoActivity.class, true, items, true);
                    }
                });
            }
        });
    }

}
