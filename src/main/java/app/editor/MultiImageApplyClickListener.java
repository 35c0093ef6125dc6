/*
 * Closes whichever panel is currently active in MultiImageEditVideoActivity by passing its
 * activeLayout field to hideLayout when the view is clicked.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageApplyClickListener implements View.OnClickListener {

    public final MultiImageEditVideoActivity activity;

    public MultiImageApplyClickListener(MultiImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideLayout(activity.activeLayout);
    }
}
