/*
 * Adds the tapped sticker to the image editor's shared static StickerView: the adapter position
 * indexes stickerPaths, that file is loaded as a bitmap, wrapped in a BitmapDrawable and added as
 * a DrawableSticker.
 */
package app.editor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.sticker.DrawableSticker;
import utils.IntentHelper;
import utils.ItemClickAdapter;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;

public class ImageEditItemListener implements ItemClickAdapter.OnItemClickListener {
    public final ImageEditActivity activity;

    public ImageEditItemListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        StickerView stickerView = ImageEditActivity.stickerView;
        // The position i must be a valid index into stickerPaths.
        BitmapDrawable defaultDrawable = new BitmapDrawable(this.activity.getResources(), IntentHelper.loadBitmap(this.activity, this.activity.stickerPaths[i]));
        stickerView.addSticker(new DrawableSticker(defaultDrawable), 1);
    }
}
