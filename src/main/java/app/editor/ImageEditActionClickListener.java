/*
 * Click handler that switches the image editor to its sticker tab by passing the activity and its
 * stickerTab to the static ImageEditActivity.selectTab helper.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;

public class ImageEditActionClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditActionClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageEditActivity editActivity = this.activity;
        ImageEditActivity.selectTab(editActivity, editActivity.stickerTab);
    }
}
