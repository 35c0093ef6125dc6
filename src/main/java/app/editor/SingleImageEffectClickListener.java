/*
 * Effect button handler for the single-image video editor; it opens SelectEffectActivity with a
 * new default EditSettings, not the editor's own intentData.
 */
package app.editor;

import android.view.View;

import model.EditSettings;
import utils.IntentHelper;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageEffectClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageEffectClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IntentHelper.openActivity(activity, SelectEffectActivity.class, true, new EditSettings(), false);
    }
}
