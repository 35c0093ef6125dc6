/*
 * Click handler that clears the text editor's selection, switches to the color tab through
 * selectTab, and then makes colorLayout visible.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class TextEditTabClickListener implements View.OnClickListener {
    public final TextEditActivity activity;

    public TextEditTabClickListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextEditActivity.clearSelection(this.activity);
        this.activity.selectTab(this.activity.colorTab);
        this.activity.colorLayout.setVisibility(View.VISIBLE);
    }
}
