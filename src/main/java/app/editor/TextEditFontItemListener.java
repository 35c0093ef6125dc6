/*
 * Font list handler for the text editor: it creates a Typeface from the asset at fontPaths[i] and
 * applies it to editText, where i must be a valid index into fontPaths.
 */
package app.editor;

import android.graphics.Typeface;
import android.view.View;

import utils.ItemClickAdapter;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class TextEditFontItemListener implements ItemClickAdapter.OnItemClickListener {
    public final TextEditActivity activity;

    public TextEditFontItemListener(TextEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        activity.editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[i]));
    }
}
