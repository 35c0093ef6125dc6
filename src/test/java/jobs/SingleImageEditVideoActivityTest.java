/*
 * Runs the single-image editor twice: first with no song file, then with a 12-second tone at
 * AppUtils.musicFile. Before both rounds, HostMedia takes the temporary folder and
 * ThemeAssetExtractor unpacks the theme frames into AppUtils.thumbsDir. Each round puts one
 * 200×100 bitmap in the shared MyApplication.bitmapList, opens the editor, picks the second theme
 * and exports. It then waits for ShareVideoActivity and uses ffprobe to check the configured size,
 * an audio stream and a length of 30 seconds.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.jalverix.loveeffecteditor.videomaker.Activity.HomeActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.editor.ThemeAssetExtractor;
import model.EditSettings;
import standin.HostMedia;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SingleImageEditVideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Splits the command on single spaces, so no argument may contain a space. stderr is merged
     * into stdout and used as the assertion message, so a non-zero exit shows the tool's own
     * output.
     */
    static String run(String command) throws Exception {
        Process process = new ProcessBuilder(command.split(" ")).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    // Without a song the default music plays; then with a trimmed song.
    @Test
    public void themeAndExport() throws Exception {
        HostMedia.install(tmp.getRoot());
        // The built activity serves only as the extractor's argument; it is never taken through
        // create or resume.
        new ThemeAssetExtractor(Robolectric.buildActivity(HomeActivity.class).get()).run();
        for (boolean song : new boolean[]{false, true}) {
            if (song) {
                // -y overwrites any earlier file; sine=d=12 makes a 12-second tone.
                run("ffmpeg -v error -y -f lavfi -i sine=d=12 " + AppUtils.musicFile);
            }
            // bitmapList is static, so without the clear the first round's bitmap would still be
            // in it.
            MyApplication.bitmapList.clear();
            MyApplication.bitmapList.add(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleImageEditVideoActivity.class)
                    .putExtra("mIntentData", new EditSettings());
            SingleImageEditVideoActivity activity = Robolectric.buildActivity(SingleImageEditVideoActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.player.isPlaying());

            activity.themeList.getChildAt(1).performClick();
            assertEquals(new File(AppUtils.thumbsDir, "heart/heart1").getPath(), SingleImageEditVideoActivity.imageFolderPath);
            assertTrue(new File(SingleImageEditVideoActivity.imageFolderPath, "heart_000.png").exists());

            activity.findViewById(R.id.dExport).performClick();
            Intent share = null;
            // Waits at most 600 × 100 ms = 60 s. On timeout share stays null and the next line
            // throws.
            for (int n = 0; share == null && n < 600; n++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                share = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
            String path = ((EditSettings) share.getSerializableExtra("mIntentData")).videoPath;
            String probe = run("ffprobe -v error -show_entries stream=codec_type,width,height:format=duration -of compact " + path);
            assertTrue(probe, probe.contains("video|width=" + MyApplication.videoWidth + "|height=" + MyApplication.videoHeight));
            assertTrue(probe, probe.contains("codec_type=audio"));
            // (?s) lets .* cross newlines, and the group keeps the number after duration=. Both
            // rounds must give 30 s, so the 12-second song does not shorten the video.
            assertEquals(30, Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.2);
            // The song was this video's: the next one starts with the default music.
            assertFalse(AppUtils.musicFile.exists());
        }
    }
}
