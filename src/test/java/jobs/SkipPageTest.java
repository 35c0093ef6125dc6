/*
 * Starts an AppServer on a folder, launches SkipPage, and waits until it has started the next
 * screen and is finishing. The server field is static and public, so StartActivityTest can call
 * launch() and stop the server itself. One test serves the stubs/server folder and checks the
 * parsed app list and banner id. The other serves a truncated config.json and still expects the
 * start screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;

import standin.AppServer;
import utils.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SkipPageTest {
    public static AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Serves folder, launches SkipPage and returns the intent of the screen it opens. */
    public static Intent launch(File folder) throws Exception {
        server = AppServer.start(folder);
        SkipPage page = Robolectric.buildActivity(SkipPage.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        VideoSupport.waitFor(() -> app.peekNextStartedActivity() != null);
        assertTrue(page.isFinishing());
        // peek only looks, so the wait leaves the intent queued; get then takes it off the queue
        // and returns it.
        return app.getNextStartedActivity();
    }


    @Test
    public void configReachesStartScreen() throws Exception {
        Intent next = launch(new File("stubs/server"));
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, MyApplication.apiList.size());
        assertEquals("App Two", MyApplication.apiList.get(1).name);
        assertEquals("banner-1", AdConfig.bannerId);
    }

    @Test
    public void brokenConfigStillStarts() throws Exception {
        File folder = Files.createTempDirectory("config").toFile();
        // The JSON stops after its first key, so it cannot be parsed.
        Files.writeString(new File(folder, "config.json").toPath(), "{\"banner\": ");
        assertEquals(StartActivity.class.getName(), launch(folder).getComponent().getClassName());
    }
}
