/*
 * Save button handler for the text editor. It first runs the static
 * TextEditActivity.clearSelection on the activity, then passes saveButton to the activity's
 * selectOption.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class TextEditSaveClickListener implements View.OnClickListener {
    public final TextEditActivity activity;

    @Override
    public void onClick(View v) {
        TextEditActivity.clearSelection(activity);
        activity.selectOption(activity.saveButton);
    }

    public TextEditSaveClickListener(TextEditActivity activity) {
        this.activity = activity;
    }
}
