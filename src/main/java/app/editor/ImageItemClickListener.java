/*
 * Adds the sticker image at the clicked list position to VideoEditActivity's static sticker view.
 */
package app.editor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import app.sticker.DrawableSticker;
import utils.ItemClickAdapter;
import utils.IntentHelper;

public class ImageItemClickListener implements ItemClickAdapter.OnItemClickListener {

    public final VideoEditActivity activity;

    public ImageItemClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bitmap is read from stickerPaths[position], so position must be a valid index there;
        // wrapping it in a BitmapDrawable with the activity's resources lets density scaling
        // apply.
        VideoEditActivity.stickerView.addSticker(new DrawableSticker(
                new BitmapDrawable(activity.getResources(),
                        IntentHelper.loadBitmap(activity, activity.stickerPaths[position]))), 1);
    }
}
