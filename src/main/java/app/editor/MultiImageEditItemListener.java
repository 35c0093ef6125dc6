/*
 * Handles a tap on a transition in the multi-image editor. It marks the tapped item selected in
 * transitionAdapter, records whether it is a default transition and stores the index. It then
 * either restarts the preview at once or sets transitionChanged to mark the change.
 */
package app.editor;

import android.view.View;

import utils.ItemClickAdapter;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

import java.util.Objects;

public class MultiImageEditItemListener implements ItemClickAdapter.OnItemClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageEditItemListener(MultiImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            // requireNonNull throws when the adapter is missing, and the outer catch logs it, so
            // nothing below runs until the adapter exists.
            Objects.requireNonNull(activity.transitionAdapter);
            try {
                activity.transitionAdapter.selectedPosition = i;
                activity.transitionAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Positions 0 and 19 both count as the default transition; any other index clears
            // isDefaultTransition.
            if (i != 19 && i != 0) {
                MultiImageEditVideoActivity.isDefaultTransition = false;
            } else {
                MultiImageEditVideoActivity.isDefaultTransition = true;
            }

            activity.transitionPosition = i;
            // Clearing isPreviewReady before restartPreview means a second tap, made before the
            // flag is set again, takes the transitionChanged path instead of restarting twice.
            if (MultiImageEditVideoActivity.isPreviewReady) {
                MultiImageEditVideoActivity.isPreviewReady = false;
                activity.restartPreview();
            } else {
                MultiImageEditVideoActivity.transitionChanged = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
