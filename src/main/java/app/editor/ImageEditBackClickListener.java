/*
 * Click handler that sends a back-button tap to the image editor's onBackPressed, so the on-screen
 * button and the system back key take the same path.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;

public class ImageEditBackClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditBackClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
