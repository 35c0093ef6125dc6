/*
 * On click, sets hideControls on the static ImageEditActivity.stickerView and queues a redraw with
 * postInvalidate, so the sticker handles disappear.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;

public class ImageEditStickerClickListener implements View.OnClickListener {
    public ImageEditStickerClickListener(ImageEditActivity activity) {
    }

    @Override
    public void onClick(View v) {
        ImageEditActivity.stickerView.hideControls = true;
        ImageEditActivity.stickerView.postInvalidate();
    }
}
