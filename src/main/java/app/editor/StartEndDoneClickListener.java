/*
 * Finishes the start and end image step. The visible start and end images are added around the
 * shared MyApplication.bitmapList. A loading view then replaces the content. After an interstitial
 * ad is dismissed, MultiImageEditVideoActivity opens with a new EditSettings.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.util.ArrayList;

import model.EditSettings;
import utils.AdConfig;
import utils.IntentHelper;

public class StartEndDoneClickListener implements View.OnClickListener {

    public final StartEndImageActivity activity;

    public StartEndDoneClickListener(StartEndImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The visibility of each layout decides inclusion: with the list [A, B] and both shown,
        // endBitmap is appended and startBitmap put at index 0, giving [start, A, B, end].
        if (activity.endLayout.getVisibility() == View.VISIBLE) {
            ArrayList<Bitmap> arrayList = MyApplication.bitmapList;
            arrayList.add(arrayList.size(), activity.endBitmap);
        }
        if (activity.startLayout.getVisibility() == View.VISIBLE) {
            MyApplication.bitmapList.add(0, activity.startBitmap);
        }
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.contentView.setVisibility(View.GONE);
        AdConfig.getInstance(activity).showInterstitial(new AdConfig.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                // Navigate to multi-image edit activity
                IntentHelper.openActivity(activity, MultiImageEditVideoActivity.class, true,
                        new EditSettings(), false);
            }
        });
    }
}
