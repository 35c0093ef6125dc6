/*
 * Click handler that clears the text editor's selection and then switches to its style tab through
 * the instance selectTab method.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class TextEditStyleClickListener implements View.OnClickListener {
    public final TextEditActivity activity;

    public TextEditStyleClickListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextEditActivity.clearSelection(this.activity);
        this.activity.selectTab(this.activity.styleTab);
    }
}
