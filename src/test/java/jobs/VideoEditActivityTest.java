/*
 * Exercises the video editor end to end with the host ffmpeg, using a 4-second test clip under
 * Camera, HostMedia on the temporary folder, and the glow effect unpacked into AppUtils.effectDir.
 * After a frame and the effect are chosen, the export must reach ShareVideoActivity with a
 * 1280×720 video of the clip's length. Sampled pixels must show the effect over part of the video
 * and the clip elsewhere. With a missing source, the dialog must close and nothing may start.
 */
package jobs;

import static jobs.VideoSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import model.EditSettings;
import net.lingala.zip4j.ZipFile;
import standin.HostMedia;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void exportsFrameAndEffectOverTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File source = video(new File(tmp.getRoot(), "Camera/clip.mp4"), 4);
        HostMedia.install(tmp.getRoot());
        // An effect as SelectEffectActivity unpacks it from the server's zip.
        new ZipFile("stubs/server/effects/glow.zip").extractAll(AppUtils.effectDir.getPath());
        // Set before the editor opens. The probe below expects the export at this size, although
        // the clip is 320×240.
        MyApplication.videoWidth = 1280;
        MyApplication.videoHeight = 720;
        ShadowApplication shadowApp = shadowOf(app);

        VideoEditActivity edit = open(source);
        tap(edit.findViewById(R.id.dFrameRecycle), 1);
        // The effect tab is opened before its list is tapped; row 0 is the glow effect just
        // unpacked.
        edit.findViewById(R.id.dEffectTab).performClick();
        tap(edit.findViewById(R.id.dEffectRecycle), 0);
        assertEquals("glow", edit.imageName);
        assertNotNull(edit.frameImage.getDrawable());
        edit.findViewById(R.id.dExport).performClick();
        waitFor(() -> shadowApp.peekNextStartedActivity() != null);
        Intent share = shadowApp.getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=width,height:format=duration", "-of", "csv=p=0", sent(share).videoPath).start();
        // With csv=p=0, ffprobe prints the stream's "1280,720" and then the format duration on its
        // own line. Splitting on whitespace therefore puts the size at index 0 and the seconds at
        // index 1.
        String[] facts = new String(probe.getInputStream().readAllBytes()).trim().split("\\s+");
        assertEquals("1280,720", facts[0]);
        assertEquals(4.0, Double.parseDouble(facts[1]), 0.3);
        // The effect's first shape, an orange disc, lies over part of the video; beside it the video shows.
        int[] shape = rgb(sent(share).videoPath, 400, 225);
        assertTrue(shape[0] > 200 && shape[1] > 100 && shape[1] < 200 && shape[2] < 80);
        int[] beside = rgb(sent(share).videoPath, 960, 180), video = rgb(source.getPath(), 960, 180);
        for (int i = 0; i < 3; i++) {
            // Compares the same point in the source and in the output, both scaled to 1280×720 by
            // rgb(). A tolerance of 40 per channel leaves room for re-encoding.
            assertEquals(video[i], beside[i], 40);
        }

        // A missing source: the export dialog goes and nothing opens.
        VideoEditActivity failing = open(new File(tmp.getRoot(), "gone.mp4"));
        failing.findViewById(R.id.dExport).performClick();
        waitFor(() -> !failing.progressDialog.isShowing());
        // getNextStartedActivity above already took the share intent off the queue, so null here
        // means the failed export opened nothing.
        assertNull(shadowApp.getNextStartedActivity());
    }

    // The colour of the first frame at (x, y), at 1280x720.
    static int[] rgb(String video, int x, int y) throws Exception {
        // Scaling first makes x and y mean the same spot in the 320×240 source and the 1280×720
        // output. The crop keeps one pixel of one frame, written to stdout as three raw rgb24
        // bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video, "-vf", "scale=1280:720,crop=1:1:" + x + ":" + y,
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] b = p.getInputStream().readAllBytes();
        // & 0xff turns Java's signed bytes into 0 to 255, so byte -56 reads as 200.
        return new int[]{b[0] & 0xff, b[1] & 0xff, b[2] & 0xff};
    }

    // Opens the editor on the video, and waits for its preview copy.
    VideoEditActivity open(File video) throws Exception {
        EditSettings settings = new EditSettings();
        settings.videoPath = video.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class).putExtra("mIntentData", settings);
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        // The lambda holds this dialog object, so the wait follows the copy's dialog even if the
        // field later gets another.
        Dialog copying = edit.progressDialog;
        waitFor(() -> !copying.isShowing());
        return edit;
    }
}
