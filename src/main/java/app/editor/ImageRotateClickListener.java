/*
 * Rotate button handler for the image edit screen; it passes the activity and its rotateButton to
 * the static ImageEditActivity.selectOption and does nothing else.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;

public class ImageRotateClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageRotateClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageEditActivity.selectOption(activity, activity.rotateButton);
    }
}
