package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import java.util.function.BooleanSupplier;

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
        await(() -> app.peekNextStartedActivity() != null);
        assertTrue(page.isFinishing());
        return app.getNextStartedActivity();
    }

    /** Idles the main looper until done holds (at most ~20 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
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
        Files.writeString(new File(folder, "config.json").toPath(), "{\"banner\": ");
        assertEquals(StartActivity.class.getName(), launch(folder).getComponent().getClassName());
    }
}
