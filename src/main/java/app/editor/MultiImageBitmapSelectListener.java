/*
 * When an item in the sticker list is clicked, loads the bitmap at that index of the activity's
 * stickers array through IntentHelper, wraps it in a BitmapDrawable with the activity's resources
 * and adds it to the shared static sticker view.
 */
package app.editor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

import utils.IntentHelper;
import utils.ItemClickAdapter;
import app.sticker.DrawableSticker;

public class MultiImageBitmapSelectListener implements ItemClickAdapter.OnItemClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageBitmapSelectListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        MultiImageEditVideoActivity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(this.activity.getResources(), IntentHelper.loadBitmap(this.activity, this.activity.stickers[position]))), 1);
    }
}
