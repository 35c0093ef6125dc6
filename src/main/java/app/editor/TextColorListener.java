/*
 * Applies the tapped colour from the static TextEditActivity.textColors to both the text and the
 * hint, so an empty field shows its hint in the same colour. The position must be a valid index
 * into that array.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

import utils.ItemClickAdapter;

public class TextColorListener implements ItemClickAdapter.OnItemClickListener {
    public final TextEditActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        activity.editText.setTextColor(TextEditActivity.textColors[position]);
        activity.editText.setHintTextColor(TextEditActivity.textColors[position]);
    }

    public TextColorListener(TextEditActivity activity) {
        this.activity = activity;
    }
}
