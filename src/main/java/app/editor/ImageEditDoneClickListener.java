/*
 * When the image editor's done button is tapped, flattens the edited layout into a bitmap and
 * stores it at the edited image's slot in the shared MyApplication.bitmapList. It then either
 * opens the single-image video editor or finishes and tells ArrangeImageActivity which position
 * changed.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import model.EditSettings;
import utils.AppUtils;
import utils.IntentHelper;

import com.jalverix.loveeffecteditor.videomaker.Activity.ArrangeImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

public class ImageEditDoneClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditDoneClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // Sticker controls are hidden and the view redrawn before the capture, so handles and
        // borders are not drawn into the saved bitmap.
        ImageEditActivity.stickerView.hideControls = true;
        ImageEditActivity.stickerView.invalidate();
        Bitmap bitmap = AppUtils.viewToBitmap(activity.editLayout);
        if (activity.isSingleImage) {
            // Both branches replace the existing entry with set, so imagePosition must already be
            // a valid index in bitmapList.
            MyApplication.bitmapList.set(activity.imagePosition, bitmap);
            IntentHelper.openActivity(activity, SingleImageEditVideoActivity.class, true, new EditSettings(), true);
        } else {
            MyApplication.bitmapList.set(activity.imagePosition, bitmap);
            // These static fields are how the arrange screen learns, after this activity finishes,
            // which item was edited.
            ArrangeImageActivity.editedPosition = activity.imagePosition;
            ArrangeImageActivity.isImageEdited = true;
            activity.finish();
        }
    }
}
