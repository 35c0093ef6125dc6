/*
 * Applies the tapped frame thumbnail to the multi-image editor. Position 0 clears the frame, and
 * any other position sets the bitmap loaded from the activity's frames array.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

import utils.IntentHelper;
import utils.ItemClickAdapter;

public class MultiImageThumbClickListener implements ItemClickAdapter.OnItemClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageThumbClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // The bitmap is loaded even for position 0, and a failure while loading skips
            // setFrame; the exception is only printed.
            Bitmap desired = IntentHelper.loadBitmap(activity, activity.frames[position]);
            if (position == 0) {
                this.activity.setFrame(null);
            } else {
                this.activity.setFrame(desired);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
