/*
 * Click handler that returns the single-image video editor to its main tab through the static
 * SingleImageEditVideoActivity.selectTab helper.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageEditSelectClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageEditSelectClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleImageEditVideoActivity.selectTab(activity, activity.mainTab);
    }
}
