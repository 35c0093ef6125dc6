/*
 * Turns ffmpeg export callbacks for a single-image video into UI updates. Progress goes to
 * textView as a percent, and failure only closes the activity's progressDialog. Success closes it
 * and calls AppUtils.cleanUp. It then shows an interstitial, and opens ShareVideoActivity with the
 * exported path once the ad is dismissed.
 */
package app.editor;

import android.util.Log;
import android.widget.TextView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

import callback.FFmpegCallback;
import model.EditSettings;
import utils.AdConfig;
import utils.AppUtils;
import utils.IntentHelper;

/**
 * ffmpeg callbacks for the single-image export. Every UI change is posted with runOnUiThread, so
 * each callback touches views only on the main thread.
 */
public class SingleImageExportProgressListener implements FFmpegCallback {
    public final SingleImageEditVideoActivity activity;
    public final TextView textView;
    /**
     * Output video path of this export, handed to the share screen as settings.videoPath.
     */
    public final String path;

    public SingleImageExportProgressListener(SingleImageEditVideoActivity activity, TextView textView, String path) {
        this.activity = activity;
        this.textView = textView;
        this.path = path;
    }

    @Override
    public void onProgress(final float progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress is a fraction, so 0.42 shows "42 %". Values outside 0–100 are only
                // logged, and the last shown text stays.
                int comProgress = (int) (progress * 100);
                // The cast truncates: 0.999 shows 99 % and only 1.0 reaches 100 %; a small
                // negative fraction such as -0.005 truncates to 0 and is still shown.
                if (comProgress >= 0 && comProgress <= 100) {
                    textView.setText(comProgress + " %");
                } else {
                    Log.w("ffmpeg", "onProgress() ********************" + (String.valueOf(comProgress)) + "********************");
                }
            }
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the dialog is dismissed and nothing else happens, so the user stays
                // in the editor.
                AppUtils.dismissDialog(activity.progressDialog);
            }
        });
    }

    @Override
    public void onSuccess() {
        // One posted Runnable does the whole success path, so the dialog is gone and cleanUp has
        // run before the interstitial is requested.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.dismissDialog(activity.progressDialog);
                AppUtils.cleanUp();
                EditSettings settings = new EditSettings();
                settings.exported = true;
                settings.videoPath = path;
                // The share screen opens only after the interstitial is dismissed. It receives
                // exported and the output path.
                AdConfig.getInstance(activity).showInterstitial(new AdConfig.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        // Reached only through onAdDismissed, so the share screen opens after the
                        // interstitial closes.
                        IntentHelper.openActivity(activity, ShareVideoActivity.class, true, settings, true);
                    }
                });
            }
        });
    }
}
