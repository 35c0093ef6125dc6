/*
 * Sets the edit text's background to the colour at the tapped position in the static
 * TextEditActivity.backgroundColors. The position must be inside that array, or it throws
 * ArrayIndexOutOfBoundsException.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

import utils.ItemClickAdapter;

public class TextBackgroundColorListener implements ItemClickAdapter.OnItemClickListener {
    public final TextEditActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        activity.editText.setBackgroundColor(TextEditActivity.backgroundColors[position]);
    }

    public TextBackgroundColorListener(TextEditActivity activity) {
        this.activity = activity;
    }
}
