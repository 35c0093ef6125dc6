/*
 * Maps the seek bar position onto the opacity of the text being edited as the bar moves, whether
 * or not the change came from the user.
 */
package app.editor;

import android.widget.SeekBar;

import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;

public class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextEditActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by getMax gives a value from 0 to 1; for example, progress 128 of max 255 gives
        // about 0.5. The float cast avoids integer division, which could only give 0 or 1.
        float alpha = (float) progress / seekBar.getMax();
        activity.editText.setAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public TextAlphaSeekListener(TextEditActivity activity) {
        this.activity = activity;
    }
}
