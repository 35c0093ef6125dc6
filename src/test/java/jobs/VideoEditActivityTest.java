package jobs;

import static jobs.VideoSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import java.nio.file.Files;
import java.nio.file.Paths;

import model.EditSettings;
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
        HostMedia.install(app, tmp.getRoot());
        // The theme frames as HomeActivity unpacks them.
        new File(AppUtils.thumbsDir, "love/love1").mkdirs();
        for (int i = 0; i < 3; i++) {
            Files.copy(Paths.get("src/main/assets/love/love1/love_" + i + ".png"), new File(AppUtils.thumbsDir, "love/love1/love_00" + i + ".png").toPath());
        }
        MyApplication.videoWidth = 1280;
        MyApplication.videoHeight = 720;
        ShadowApplication shadowApp = shadowOf(app);

        VideoEditActivity edit = open(source);
        tap(edit.findViewById(R.id.dFrameRecycle), 1);
        edit.findViewById(R.id.dEffectTab).performClick();
        tap(edit.findViewById(R.id.dEffectRecycle), 0);
        assertEquals("love", edit.imageName);
        assertNotNull(edit.frameImage.getDrawable());
        edit.findViewById(R.id.dExport).performClick();
        waitFor(() -> shadowApp.peekNextStartedActivity() != null);
        Intent share = shadowApp.getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=width,height:format=duration", "-of", "csv=p=0", sent(share).videoPath).start();
        String[] facts = new String(probe.getInputStream().readAllBytes()).trim().split("\\s+");
        assertEquals("1280,720", facts[0]);
        assertEquals(4.0, Double.parseDouble(facts[1]), 0.3);

        // A missing source: the export dialog goes and nothing opens.
        VideoEditActivity failing = open(new File(tmp.getRoot(), "gone.mp4"));
        failing.findViewById(R.id.dExport).performClick();
        waitFor(() -> !failing.progressDialog.isShowing());
        assertNull(shadowApp.getNextStartedActivity());
    }

    // Opens the editor on the video, and waits for its preview copy.
    VideoEditActivity open(File video) throws Exception {
        EditSettings settings = new EditSettings();
        settings.videoPath = video.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class).putExtra("mIntentData", settings);
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        Dialog copying = edit.progressDialog;
        waitFor(() -> !copying.isShowing());
        return edit;
    }
}
