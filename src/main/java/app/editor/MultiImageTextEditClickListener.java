package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

import utils.IntentHelper;

public class MultiImageTextEditClickListener implements View.OnClickListener {

    public final MultiImageEditVideoActivity activity;

    public MultiImageTextEditClickListener(MultiImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides the active panel first.
        activity.hideLayout(activity.activeLayout);
        // source is set to 1 before editSettings is passed to TextEditActivity, so that activity
        // receives it.
        activity.editSettings.source = 1;
        // Navigate to TextEditActivity with current settings
        IntentHelper.openActivity(activity, TextEditActivity.class, true,
                activity.editSettings, false);
    }
}
