package app.editor;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

/**
 * Only c() acts. On the UI thread it clears window flag 16 and finishes the music picker. b() and
 * a(float) do nothing.
 */
public class SelectMusicFinishListener implements b.e_2 {
    public final SelectMusicActivity activity;

    public SelectMusicFinishListener(SelectMusicActivity selectMusicActivity) {
        this.activity = selectMusicActivity;
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SelectMusicFinishListener.this.activity.getWindow().clearFlags(16);
                SelectMusicFinishListener.this.activity.finish();
            }
        });
    }

    @Override
    public void a(float f) {
    }
}
