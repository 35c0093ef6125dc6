/*
 * Click listener that forwards each click to applyChanges on the single-image editor activity it
 * was constructed with.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageUpdateClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageUpdateClickListener(SingleImageEditVideoActivity singleImageEditVideoActivity) {
        this.activity = singleImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.applyChanges();
    }
}
