/*
 * Item callback for choosing the end image: it loads the bitmap for the chosen endFrames entry,
 * records the index in the static endIndex, and shows or hides endImage.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;

import utils.IntentHelper;
import utils.ItemClickAdapter;

public class StartEndImagePickListener implements ItemClickAdapter.OnItemClickListener {

    public final StartEndImageActivity activity;

    public StartEndImagePickListener(StartEndImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            activity.endBitmap = IntentHelper.loadBitmap(activity, activity.endFrames[i]);
            StartEndImageActivity.endIndex = i;
            // Index 0 hides the preview, although its bitmap was still loaded into endBitmap. A
            // load failure is printed and leaves the earlier state in place.
            if (i == 0) {
                activity.endImage.setVisibility(View.GONE);
            } else {
                activity.endImage.setVisibility(View.VISIBLE);
                activity.endImage.setImageBitmap(activity.endBitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
