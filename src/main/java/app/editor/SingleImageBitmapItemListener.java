/*
 * Sticker grid handler for the single-image video editor. It loads the file at the tapped position
 * in stickerPaths as a bitmap and adds it to the shared static StickerView as a DrawableSticker,
 * the same steps ImageEditItemListener takes for the image editor.
 */
package app.editor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.sticker.DrawableSticker;
import utils.IntentHelper;
import utils.ItemClickAdapter;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;

public class SingleImageBitmapItemListener implements ItemClickAdapter.OnItemClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageBitmapItemListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        StickerView stickerView = SingleImageEditVideoActivity.stickerView;
        // The position i must be a valid index into stickerPaths.
        BitmapDrawable defaultDrawable = new BitmapDrawable(activity.getResources(), IntentHelper.loadBitmap(activity, activity.stickerPaths[i]));
        stickerView.addSticker(new DrawableSticker(defaultDrawable), 1);
    }
}
