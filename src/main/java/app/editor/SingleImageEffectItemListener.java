/*
 * Overlay grid handler for the single-image video editor: position 0 clears the overlay by passing
 * null to setOverlay, and any other position applies the bitmap loaded from overlayPaths at that
 * index.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import utils.IntentHelper;
import utils.ItemClickAdapter;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageEffectItemListener implements ItemClickAdapter.OnItemClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageEffectItemListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            // The bitmap is loaded even for position 0; a failed load or bad index throws, is
            // caught and logged below, and leaves the overlay unchanged.
            Bitmap selectBitmap = IntentHelper.loadBitmap(activity, activity.overlayPaths[i]);
            if (i == 0) {
                SingleImageEditVideoActivity.setOverlay(activity, null);
            } else {
                SingleImageEditVideoActivity.setOverlay(activity, selectBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
