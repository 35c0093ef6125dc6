/*
 * Click handler that sends a tap on the arrange-image screen's back control to the activity's own
 * onBackPressed() handling.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ArrangeImageActivity;

public class ArrangeImageBackListener implements View.OnClickListener {

    public final ArrangeImageActivity activity;

    public ArrangeImageBackListener(ArrangeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
