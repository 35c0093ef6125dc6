/*
 * Click handler that switches the single-image video editor to its overlay tab by passing
 * overlayTab to the static selectTab helper.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageEditTabClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageEditTabClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleImageEditVideoActivity.selectTab(activity, activity.overlayTab);
    }
}
