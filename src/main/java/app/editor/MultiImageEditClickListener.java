/*
 * Click handler that switches the multi-image editor to its edit option by passing the activity's
 * editOption to selectOption().
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageEditClickListener implements View.OnClickListener {

    public final MultiImageEditVideoActivity activity;


    public MultiImageEditClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectOption(activity.editOption);
    }
}
