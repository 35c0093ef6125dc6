/*
 * Runnable that hides the multi-image editor's loading view; MultiImageShowRunnable shows the same
 * view again and starts the preview.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageHideRunnable implements Runnable {
    public final MultiImageEditVideoActivity activity;

    public MultiImageHideRunnable(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.GONE);
    }
}
