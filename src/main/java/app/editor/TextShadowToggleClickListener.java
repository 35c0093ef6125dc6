/*
 * Toggles a drop shadow on the text being edited, with the activity's shadowEnabled recording
 * whether one is on. Each click clears the selection, selects the shadow button and hides the
 * option panel before flipping the state.
 */
package app.editor;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class TextShadowToggleClickListener implements View.OnClickListener {
    public final TextEditActivity activity;

    @Override
    public void onClick(View v) {
        TextEditActivity.clearSelection(activity);
        activity.selectOption(activity.shadowButton);
        activity.optionLayout.setVisibility(View.GONE);
        EditText editText = activity.editText;
        if (activity.shadowEnabled) {
            // A radius of 0 removes the shadow layer, so the colour argument has no effect here.
            editText.setShadowLayer(0, 0, 0, -1);  // remove shadow
            activity.shadowEnabled = false;
        } else {
            // Radius 3 with offset (-1, 1) puts a soft black shadow one pixel left of and below
            // the glyphs.
            editText.setShadowLayer(3, -1, 1, ContextCompat.getColor(activity, R.color.black));  // set shadow
            activity.shadowEnabled = true;
        }
    }

    public TextShadowToggleClickListener(TextEditActivity activity) {
        this.activity = activity;
    }
}
