/*
 * Drives the multi-image video screen on three solid red, green and blue 160x120 bitmaps with a
 * 320x320 output size. The first test waits for frames in AppUtils.framesDir, watches playback
 * advance, changes the transition and checks that a frame file is rewritten, and adds a frame, a
 * sticker and text. It then exports with a generated two-second tone and inspects the video with
 * the ffmpeg and ffprobe tools, which must be on the PATH. The second test checks how transition
 * picks behave when the preview is ready and when it is still rendering. Static flags on the
 * activity carry that state between the picks and the render.
 */
package jobs;

import static org.junit.Assert.*;
import static jobs.VideoSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import model.EditSettings;
import utils.AppUtils;
import utils.ItemClickAdapter;

@RunWith(RobolectricTestRunner.class)
public class MultiImageEditVideoTest {
    MultiImageEditVideoActivity activity;

    @Before
    public void open() {
        // bitmapList is static; clearing it keeps bitmaps from other tests out of the slideshow.
        MyApplication.bitmapList.clear();
        for (int c : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            Bitmap b = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            b.eraseColor(c);
            MyApplication.bitmapList.add(b);
        }
        // A square output for 4:3 images leaves black bands that the pixel check at the end relies
        // on.
        MyApplication.videoWidth = MyApplication.videoHeight = 320;
        activity = Robolectric.buildActivity(MultiImageEditVideoActivity.class,
                new Intent().putExtra("mIntentData", new EditSettings())).setup().get();
    }

    /**
     * Clicks, then advances the main looper clock by 50 ms so posts delayed within that window
     * also run.
     */
    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, which would
     * throw here.
     */
    void clickRow(int position) {
        RecyclerView list = activity.findViewById(R.id.dOptionList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Takes the next started intent, checks its target class and returns its EditSettings extra.
     */
    EditSettings next(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (EditSettings) intent.getSerializableExtra("mIntentData");
    }

    @Test
    public void slideshowEditPreviewMusicAndExport() throws Exception {
        waitFor(() -> activity.progressLayout.getVisibility() == View.GONE);
        // One folder per image, 00 to 02, with 15 frames each: 3 x 15 = 45 entries in frameList.
        assertEquals(Arrays.asList("00", "01", "02"), Arrays.asList(AppUtils.framesDir.list()).stream().sorted().toList());
        assertTrue(new File(AppUtils.framesDir, "02/img15.jpg").exists());
        assertEquals(45, activity.frameList.size());
        // 45 frames play as the 4.5-second video checked later, so 1.2 s of looper time puts the
        // seek bar at 10 or more and the clock at 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(activity.seekBar.getProgress() >= 10);
        assertEquals("00:01", activity.timeText.getText().toString());

        // The bytes of this frame are kept to see whether picking another transition rewrites it.
        File transitionFrame = new File(AppUtils.framesDir, "00/img13.jpg");
        byte[] fade = Files.readAllBytes(transitionFrame.toPath());
        click(R.id.dEditOption);
        // Calls the adapter's listener directly with a null view, as a tap on row 5 would; waiting
        // for isPreviewReady then waits for the re-render.
        activity.transitionAdapter.listener.onItemClick(null, 5);
        waitFor(() -> MultiImageEditVideoActivity.isPreviewReady);
        assertFalse(Arrays.equals(fade, Files.readAllBytes(transitionFrame.toPath())));

        click(R.id.dFrameOption);
        clickRow(1);
        assertNotNull(((ImageView) activity.findViewById(R.id.dFrame)).getDrawable());
        click(R.id.dStickerOption);
        clickRow(0);
        assertEquals(1, MultiImageEditVideoActivity.stickerView.getStickerCount());
        click(R.id.dTextOption);
        assertEquals(1, next(TextEditActivity.class).source);

        click(R.id.dNext);
        // Integer division 45 / 10 = 4, plus 1, gives the 5 seconds passed to the music picker,
        // covering the 4.5-second slideshow.
        assertEquals(45 / 10 + 1, next(SelectMusicActivity.class).duration);

        // A chosen song shorter than the slideshow repeats until the frames end, and goes with the export.
        AppUtils.musicFile.getParentFile().mkdirs();
        // Writes a two-second sine tone to musicFile with the ffmpeg command-line tool; exit code
        // 0 means it succeeded.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", AppUtils.musicFile.getPath()).start().waitFor());
        click(R.id.dExport);
        List<String> lines = Files.readAllLines(new File(AppUtils.outputDir, "cn1.txt").toPath());
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).endsWith("/00/img%02d.jpg'"));
        Intent[] share = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        waitFor(() -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ShareVideoActivity.class.getName(), share[0].getComponent().getClassName());
        EditSettings result = (EditSettings) share[0].getSerializableExtra("mIntentData");
        assertTrue(result.exported);
        // csv=p=0 prints each stream as type,duration on its own line, for example video,4.500000.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
                "-of", "csv=p=0", result.videoPath).start();
        List<String> streams = Arrays.asList(new String(probe.getInputStream().readAllBytes()).trim().split("\n"));
        assertEquals(2, streams.size());
        for (String stream : streams) {
            // Both streams must last 4.5 s within 0.3 s, so the two-second tone was repeated to
            // cover the video.
            assertEquals(stream, 4.5, Double.parseDouble(stream.split(",")[1]), 0.3);
        }
        assertTrue(streams.stream().anyMatch(s -> s.startsWith("audio,")));
        assertFalse(AppUtils.musicFile.exists());
        // frame 1's green border lies over the letterboxed (black) corner
        Process pixel = new ProcessBuilder("ffmpeg", "-v", "error", "-i", result.videoPath, "-vf", "crop=2:2:4:4",
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // rgb24 gives 3 bytes per pixel, so byte 1 is the green value of the first pixel in the
        // 2x2 crop at (4,4); over 120 means green shows there, not black.
        assertTrue((pixel.getInputStream().readAllBytes()[1] & 0xff) > 120);
    }

    @Test
    public void transitionRules() throws Exception {
        // The listener is taken once and called directly, as a row tap would call it.
        ItemClickAdapter.OnItemClickListener pick = activity.transitionAdapter.listener;
        waitFor(() -> MultiImageEditVideoActivity.isPreviewReady);
        // Each pair is a pick made while the preview is ready, then a second pick made while that
        // first render runs.
        for (int[] pair : new int[][]{{7, 0}, {3, 19}}) {
            // A ready preview restarts at once.
            pick.onItemClick(null, pair[0]);
            assertFalse(MultiImageEditVideoActivity.isDefaultTransition);
            assertFalse(MultiImageEditVideoActivity.isPreviewReady);
            assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
            // While it renders a pick is only flagged, and rendered when that render ends.
            pick.onItemClick(null, pair[1]);
            assertTrue(MultiImageEditVideoActivity.isDefaultTransition);
            assertTrue(MultiImageEditVideoActivity.transitionChanged);
            assertEquals(pair[1], activity.transitionAdapter.selectedPosition);
            waitFor(() -> MultiImageEditVideoActivity.isPreviewReady);
            assertFalse(MultiImageEditVideoActivity.transitionChanged);
            // Once the render ends, the flagged pick is the transition in use.
            assertEquals(pair[1], activity.transitionPosition);
        }
    }
}
