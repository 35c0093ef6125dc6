/*
 * Once the player is prepared, ties the range seek bar to playback and starts a once-per-second
 * check that loops playback inside the chosen range. Both parts share the static start and end
 * positions on SelectMusicActivity, kept in milliseconds.
 */
package app.editor;

import android.media.MediaPlayer;
import android.os.Handler;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

import utils.AppUtils;

public class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SelectMusicActivity activity;
    public final long duration;

    public MusicPreparedListener(SelectMusicActivity selectMusicActivity, long duration) {
        this.activity = selectMusicActivity;
        this.duration = duration;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        this.activity.rangeSeekBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                try {
                    int startSeconds = minValue.intValue();
                    int endSeconds = maxValue.intValue();
                    MusicPreparedListener.this.activity.startTimeText.setText(AppUtils.formatTime(startSeconds));
                    // Seconds become milliseconds, e.g. a minimum of 12 gives startPosition 12000,
                    // and playback jumps there at once.
                    SelectMusicActivity.startPosition = startSeconds * 1000;
                    mediaPlayer.seekTo(SelectMusicActivity.startPosition);
                    MusicPreparedListener.this.activity.endTimeText.setText(AppUtils.formatTime(endSeconds));
                    SelectMusicActivity.endPosition = endSeconds * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // new Handler() binds to the looper of the thread that runs onPrepared, so each check runs
        // on that thread.
        final Handler handler = new Handler();
        // Loops playback back to the selected start once it reaches the end of the range
        this.activity.progressRunnable = new Runnable() {
            public void run() {
                try {
                    // An endPosition of 0 means no range is set yet, so the full duration is used
                    // instead, times 1000, e.g. 95 gives 95000.
                    if (SelectMusicActivity.endPosition != 0) {
                        if (mediaPlayer.getCurrentPosition() >= SelectMusicActivity.endPosition) {
                            mediaPlayer.seekTo(SelectMusicActivity.startPosition);
                        }
                        // Each run schedules the next one a second later; an exception ends the
                        // chain because nothing reposts it.
                        handler.postDelayed(MusicPreparedListener.this.activity.progressRunnable, 1000);
                        return;
                    }
                    SelectMusicActivity.endPosition = (int) (MusicPreparedListener.this.duration * 1000);
                    if (mediaPlayer.getCurrentPosition() >= SelectMusicActivity.endPosition) {
                        mediaPlayer.seekTo(SelectMusicActivity.startPosition);
                    }
                    handler.postDelayed(MusicPreparedListener.this.activity.progressRunnable, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(this.activity.progressRunnable, 1000);
    }
}
