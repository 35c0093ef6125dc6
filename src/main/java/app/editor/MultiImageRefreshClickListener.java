/*
 * Refresh button handler for the multi-image editor. It marks refreshButton as selected, then
 * calls notifyDataSetChanged on the activity's adapter so the visible items are rebound from their
 * current data.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageRefreshClickListener implements View.OnClickListener {
    public final MultiImageEditVideoActivity activity;

    @Override
    public void onClick(View v) {
        activity.selectOption(activity.refreshButton);
        activity.adapter.notifyDataSetChanged();
    }

    public MultiImageRefreshClickListener(MultiImageEditVideoActivity activity) {
        this.activity = activity;
    }
}
