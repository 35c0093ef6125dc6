/*
 * Save button handler for the multi-image editor; it calls createVideo directly, matching what the
 * play button handler does.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageEditSaveClickListener implements View.OnClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageEditSaveClickListener(MultiImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.createVideo();
    }
}
