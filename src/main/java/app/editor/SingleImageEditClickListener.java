/*
 * Forwards a click to SingleImageEditVideoActivity.openEditor, keeping only the activity reference
 * that call needs.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageEditClickListener implements View.OnClickListener {

    public final SingleImageEditVideoActivity activity;

    public SingleImageEditClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openEditor();
    }
}
