/*
 * Save button handler for the image edit screen; its only work is passing the activity and its
 * saveButton to the static ImageEditActivity.selectOption.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;

public class ImageEditSaveClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditSaveClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageEditActivity.selectOption(activity, activity.saveButton);
    }
}
