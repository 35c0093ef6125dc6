/*
 * Back button handler for the text editor: it clears the current selection through
 * TextEditActivity.clearSelection, then runs the activity's normal back handling.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class TextEditBackClickListener implements View.OnClickListener {
    public final TextEditActivity activity;

    public TextEditBackClickListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextEditActivity.clearSelection(this.activity);
        this.activity.onBackPressed();
    }
}
