/*
 * Click listener that switches the single-image editor to its edit tab by passing the activity and
 * its editTab to the static selectTab.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageActionClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageActionClickListener(SingleImageEditVideoActivity singleImageEditVideoActivity) {
        this.activity = singleImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        SingleImageEditVideoActivity.selectTab(this.activity, this.activity.editTab);
    }
}
