/*
 * Robolectric tests for the music picker. open() writes sine-tone files with the host ffmpeg into
 * a temporary folder, hands that folder to HostMedia, and only then builds the activity, so the
 * song list comes from those files. row() and touch() drive the list and the range bar from
 * outside. One test plays a song, marks a range and checks the length of the trimmed file; the
 * other checks the two refusal toasts.
 */
package jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.HostMedia;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SelectMusicActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // songs: file name, seconds, file name, seconds...
    SelectMusicActivity open(Object... songs) throws Exception {
        // Walks the varargs in pairs, so an odd count throws on songs[i + 1]. The seconds value
        // goes straight into the lavfi sine source, so "a.mp3", 10 makes a ten-second tone.
        for (int i = 0; i < songs.length; i += 2) {
            new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=" + songs[i + 1],
                    new File(tmp.getRoot(), (String) songs[i]).getPath()).inheritIO().start().waitFor();
        }
        HostMedia.install(tmp.getRoot());
        return Robolectric.buildActivity(SelectMusicActivity.class).setup().get();
    }

    static SelectMusicActivity.MusicAdapter.ViewHolder row(SelectMusicActivity a, int i) {
        // Without this idle, pending layout may not have run, so findViewHolderForAdapterPosition
        // can return null and the caller's field access would throw.
        shadowOf(getMainLooper()).idle();
        return (SelectMusicActivity.MusicAdapter.ViewHolder) ((RecyclerView) a.findViewById(R.id.dMusicList)).findViewHolderForAdapterPosition(i);
    }

    // a tap on the range bar at this many tenths of its width
    static void touch(SelectMusicActivity a, float tenths) {
        // Tenths become pixels: on a bar 800 px wide, 2.5 gives 0.25 * 800 = 200. The y of 5 and
        // the zero event times are the same for every tap.
        float x = tenths / 10 * a.rangeSeekBar.getWidth();
        a.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        a.rangeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void playChooseRangeAndTrim() throws Exception {
        SelectMusicActivity a = open("a.mp3", 10, "b.mp3", 6);
        assertEquals("a  00:10", row(a, 0).title.getText().toString());
        assertEquals("b  00:06", row(a, 1).title.getText().toString());

        row(a, 0).playIcon.performClick();
        assertTrue(SelectMusicActivity.mediaPlayer.isPlaying());
        assertEquals(new File(tmp.getRoot(), "a.mp3").getPath(), a.audioPath);
        // Called only for its looper idle, so that work posted by the play click finishes before
        // the bar is touched.
        row(a, 0);
        touch(a, 2.5f);
        touch(a, 7.5f);
        // A quarter and three quarters along a 10-second song are 2.5 s and 7.5 s, which the
        // labels show as 00:02 and 00:07.
        assertEquals("00:02", a.startTimeText.getText().toString());
        assertEquals("00:07", a.endTimeText.getText().toString());

        row(a, 0).trimButton.performClick();
        // Polls for at most 300 × 100 ms = 30 s. Each pass idles the looper so work posted by the
        // trim can run and finish the activity.
        for (int i = 0; i < 300 && !a.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(a.isFinishing());
        // getDuration's value is divided by 1e6, so it is in microseconds. The expected 7.5 s −
        // 2.5 s = 5 s must match within 0.2 s.
        assertEquals(5, ffmpeg.FFmpegRunner.getDuration(AppUtils.musicFile.getPath()) / 1e6, 0.2);
    }

    @Test
    public void trimRefusals() throws Exception {
        // A one-second wav file; once play has chosen it, trim is refused with the mp3-only toast.
        SelectMusicActivity a = open("c.wav", 1);
        row(a, 0).playIcon.performClick();
        row(a, 0).trimButton.performClick();
        assertEquals("Please Select only mp3 Audio file", ShadowToast.getTextOfLatestToast());

        // Back on the screen later: the row is still the selected one, but no song is chosen yet.
        SelectMusicActivity b = Robolectric.buildActivity(SelectMusicActivity.class).setup().get();
        row(b, 0).trimButton.performClick();
        assertEquals("Please Select Audio File", ShadowToast.getTextOfLatestToast());
    }
}
