/*
 * Click handler that moves on from arranging images to StartEndImageActivity, which is opened with
 * a fresh EditSettings.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ArrangeImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;

import model.EditSettings;
import utils.IntentHelper;

public class ArrangeImageNextListener implements View.OnClickListener {

    public final ArrangeImageActivity activity;

    public ArrangeImageNextListener(ArrangeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The next button is hidden and the progress bar shown before navigating, so the button
        // cannot be tapped again while the next screen opens.
        activity.nextButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);

        IntentHelper.openActivity(activity, StartEndImageActivity.class, true, new EditSettings(), false);
    }
}
