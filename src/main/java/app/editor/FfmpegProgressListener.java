/*
 * Reports an FFmpeg run's progress, failure and success to VideoEditActivity. Each callback posts
 * its work with runOnUiThread, so the text view and the progress dialog are touched only on the UI
 * thread. Progress is shown as a percentage in progressView. Success plays activity.previewPath,
 * while failure only closes the dialog.
 */
package app.editor;

import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import callback.FFmpegCallback;
import helpers.ViewUtils;
import utils.AppUtils;

public class FfmpegProgressListener implements FFmpegCallback {

    public final VideoEditActivity activity;
    public final AppCompatTextView progressView;

    public FfmpegProgressListener(VideoEditActivity activity, AppCompatTextView progressView) {
        this.activity = activity;
        this.progressView = progressView;
    }

    @Override
    public void onProgress(final float progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fraction is scaled and truncated, so 0.456 shows as 45 %; any result outside
                // 0 to 100 is logged as a warning and leaves the shown text unchanged.
                final int percent = (int) (progress * 100.0f);
                if (percent >= 0 && percent <= 100) {
                    progressView.setText(percent + " %");
                    return;
                }
                Log.w("ffmpeg", ViewUtils.newBuilder("onProgress() ********************").append(percent).append("********************").toString());
            }
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.dismissDialog(activity.progressDialog);
            }
        });
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The finished copy at previewPath plays before the progress dialog is hidden.
                activity.playVideo(activity.previewPath);
                AppUtils.dismissDialog(activity.progressDialog);
            }
        });
    }

}
