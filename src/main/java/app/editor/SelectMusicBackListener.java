/*
 * Click handler that sends a tap on the music picker's back control to the activity's
 * onBackPressed().
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

public class SelectMusicBackListener implements View.OnClickListener {

    public final SelectMusicActivity activity;

    public SelectMusicBackListener(SelectMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
