/*
 * Click handler in the multi-image editor that opens SelectEffectActivity, passing a new
 * EditSettings rather than the activity's current editSettings.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;

import model.EditSettings;
import utils.IntentHelper;

public class OpenEffectClickListener implements View.OnClickListener {

    public final MultiImageEditVideoActivity activity;


    public OpenEffectClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        IntentHelper.openActivity(activity, SelectEffectActivity.class, true, new EditSettings(), false);
    }
}
