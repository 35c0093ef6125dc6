/*
 * Music button handler for the single-image video editor. It returns to the main tab, shows the
 * loading layout, stops playback and music, and then opens SelectMusicActivity with the editor's
 * intentData marked fromEditor.
 */
package app.editor;

import android.view.View;

import model.EditSettings;
import utils.IntentHelper;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

public class SingleImageMusicClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageMusicClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleImageEditVideoActivity.selectTab(this.activity, this.activity.mainTab);
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        // isPlaying is set false alongside pausing the player and stopping the music, so the flag
        // and the playback agree while the music picker is open.
        this.activity.isPlaying = false;
        this.activity.pausePlayer();
        this.activity.stopMusic();
        EditSettings intentData = this.activity.intentData;
        intentData.fromEditor = true;
        IntentHelper.openActivity(this.activity, SelectMusicActivity.class, true, intentData, false);
    }
}
