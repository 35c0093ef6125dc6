package app.editor;

import android.view.WindowManager;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

import callback.FFmpegCallback;

/**
 * Only onSuccess() acts. On the UI thread it clears the window's FLAG_NOT_TOUCHABLE and finishes the music picker.
 * onFailure() and onProgress(float) do nothing.
 */
public class SelectMusicFinishListener implements FFmpegCallback {
    public final SelectMusicActivity activity;

    public SelectMusicFinishListener(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SelectMusicFinishListener.this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                SelectMusicFinishListener.this.activity.finish();
            }
        });
    }

    @Override
    public void onProgress(float progress) {
    }
}
