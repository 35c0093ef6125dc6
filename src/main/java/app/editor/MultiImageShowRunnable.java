/*
 * Runnable that makes the multi-image editor's loading view visible and then starts its preview;
 * MultiImageHideRunnable hides that view again.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

public class MultiImageShowRunnable implements Runnable {
    public final MultiImageEditVideoActivity activity;

    public MultiImageShowRunnable(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.VISIBLE);
        this.activity.startPreview();
    }
}
