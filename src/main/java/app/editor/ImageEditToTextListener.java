/*
 * Text button handler for the image editor: it highlights the text tab, then opens
 * TextEditActivity with an EditSettings whose source is 3. TextEditDoneClickListener reads that
 * value to add the finished text sticker to ImageEditActivity's StickerView.
 */
package app.editor;

import android.view.View;

import model.EditSettings;
import utils.IntentHelper;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class ImageEditToTextListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public void onClick(View view) {
        ImageEditActivity editActivity = this.activity;
        ImageEditActivity.selectTab(editActivity, editActivity.textTab);
        EditSettings editSettings = new EditSettings();
        editSettings.source = 3;
        IntentHelper.openActivity(this.activity, TextEditActivity.class, true, editSettings, false);
    }

    public ImageEditToTextListener(ImageEditActivity activity) {
        this.activity = activity;
    }
}
