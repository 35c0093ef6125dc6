/*
 * Click handler that switches the multi-image editor back to its image option by passing the
 * activity's imageOption to selectOption().
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageShowClickListener implements View.OnClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageShowClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectOption(activity.imageOption);
    }
}
