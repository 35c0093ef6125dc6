/*
 * Runs after the picker's size dialog. It decodes each selected image into
 * MyApplication.bitmapList and dismisses the progress dialog. Then, on the UI thread, it shows an
 * interstitial. Once the ad is dismissed, it opens either the image editor or the arrange screen.
 */
package app.editor;

import model.EditSettings;
import utils.AdConfig;
import utils.AppUtils;
import utils.IntentHelper;

import com.jalverix.loveeffecteditor.videomaker.Activity.ArrangeImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

public class SelectImageLoadTask implements Runnable {
    public final SelectImageActivity activity;

    public SelectImageLoadTask(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Bitmaps are appended in selection order to bitmapList, which the size dialog empties
        // before this task starts.
        for (int i = 0; i < SelectImageActivity.selectedImages.size(); ++i) {
            // Every decode happens in this loop before the dialog is dismissed, so the progress
            // dialog stays up for the whole batch of up to 50 images.
            MyApplication.bitmapList.add(IntentHelper.decodeBitmap(SelectImageActivity.selectedImages.get(i).imagePath, false));
        }

        AppUtils.dismissDialog(this.activity.progressDialog);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Navigation happens only inside the interstitial's dismiss callback.
                AdConfig.getInstance(activity).showInterstitial(new AdConfig.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        // With hideSelection set, the flow goes straight to ImageEditActivity with
                        // source 0 and fromEditor true; otherwise a default EditSettings is sent
                        // to ArrangeImageActivity.
                        if (SelectImageLoadTask.this.activity.hideSelection) {
                            EditSettings intentData = new EditSettings();
                            intentData.source = 0;
                            intentData.fromEditor = true;
                            IntentHelper.openActivity(activity, ImageEditActivity.class, true, intentData, false);
                        } else {
                            IntentHelper.openActivity(activity, ArrangeImageActivity.class, true, new EditSettings(), false);
                        }
                    }
                });
            }
        });
    }
}
