/*
 * Play button handler for the multi-image editor; it only calls createVideo, the same action the
 * save button handler performs.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageEditPlayClickListener implements View.OnClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageEditPlayClickListener(MultiImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.createVideo();
    }
}
