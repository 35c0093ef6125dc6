/*
 * Item callback for the video editor's frame picker: it loads the bitmap for frames[i] and passes
 * it to VideoEditActivity.setFrame, except at index 0.
 */
package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import utils.IntentHelper;
import utils.ItemClickAdapter;

public class VideoEditImageSelectListener implements ItemClickAdapter.OnItemClickListener {

    public final VideoEditActivity activity;

    public VideoEditImageSelectListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            Bitmap bitmap = IntentHelper.loadBitmap(activity, activity.frames[i]);

            // Index 0 still loads its bitmap but passes null to setFrame. A load failure is
            // printed, and setFrame is then not called.
            if (i == 0) {
                VideoEditActivity.setFrame(activity, null);
            } else {
                VideoEditActivity.setFrame(activity, bitmap);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
