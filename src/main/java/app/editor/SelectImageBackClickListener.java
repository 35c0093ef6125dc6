/*
 * Back button handler for the image picker: it runs the activity's normal back handling, then
 * resets the title to "Gallery". If setting the title throws, the error is logged and not
 * rethrown.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;

public class SelectImageBackClickListener implements View.OnClickListener {
    public final SelectImageActivity activity;

    public SelectImageBackClickListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();

        try {
            activity.titleText.setText("Gallery");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
