/*
 * Text button handler for the single-image video editor: it returns to the main tab, then opens
 * TextEditActivity with the editor's own intentData, its source set to 0, so
 * TextEditDoneClickListener adds the text sticker to this editor's StickerView.
 */
package app.editor;

import android.view.View;

import model.EditSettings;
import utils.IntentHelper;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class SingleImageEditTextClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageEditTextClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleImageEditVideoActivity.selectTab(this.activity, this.activity.mainTab);
        EditSettings intentData = this.activity.intentData;
        // The shared intentData object is changed in place, so its source stays 0 after this call.
        intentData.source = 0;
        IntentHelper.openActivity(this.activity, TextEditActivity.class, true, intentData, false);
    }
}
