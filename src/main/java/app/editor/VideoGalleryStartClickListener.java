/*
 * Start button of the gallery's size dialog. It closes the dialog and shows an interstitial. Once
 * that ad is dismissed, it sets the global output size from the square flag and opens
 * VideoEditActivity with the given settings.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import utils.AdConfig;
import utils.IntentHelper;
import model.EditSettings;

public class VideoGalleryStartClickListener implements View.OnClickListener {
    public final ActVideoGallary gallary;
    public final EditSettings settings;

    public VideoGalleryStartClickListener(ActVideoGallary actVideoGallary, EditSettings editSettings) {
        this.gallary = actVideoGallary;
        this.settings = editSettings;
    }

    @Override
    public void onClick(View view) {
        this.gallary.sizeDialog.dismiss();
        AdConfig.getInstance(this.gallary).showInterstitial(new AdConfig.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                // The gallery's mode buttons set this flag: square gives 800 by 800, and otherwise
                // the output is 1280 wide by 720 high.
                if (MyApplication.isSquare) {
                    MyApplication.videoWidth = 800;
                    MyApplication.videoHeight = 800;
                } else {
                    MyApplication.videoWidth = 1280;
                    MyApplication.videoHeight = 720;
                }
                IntentHelper.openActivity(gallary, VideoEditActivity.class, true, settings, false);
            }
        });
    }
}
