/*
 * Item callback for choosing the start image: it loads the bitmap for the chosen startFrames
 * entry, records the index in the static startIndex, and shows or hides startImage.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;

import utils.IntentHelper;
import utils.ItemClickAdapter;

public class StartEndImageSelectListener implements ItemClickAdapter.OnItemClickListener {

    public final StartEndImageActivity activity;

    public StartEndImageSelectListener(StartEndImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            activity.startBitmap = IntentHelper.loadBitmap(activity, activity.startFrames[i]);
            StartEndImageActivity.startIndex = i;
            // Index 0 hides the preview, while its loaded bitmap stays in startBitmap. An
            // exception skips the rest and is only printed.
            if (i == 0) {
                activity.startImage.setVisibility(View.GONE);
            } else {
                activity.startImage.setVisibility(View.VISIBLE);
                activity.startImage.setImageBitmap(activity.startBitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
