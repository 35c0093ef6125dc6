/*
 * Drives the app headlessly under Robolectric with native graphics. The launch screen is set up,
 * then the main looper is polled until it asks to start another activity. That activity is built
 * from the very intent it sent, and the looper is polled again until every laid-out menu row holds
 * an image. The window's decor view is then rendered to a PNG. The server is started before
 * anything else because the screens load from it, and it is stopped only after the picture is
 * written.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.SkipPage;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

import standin.AppServer;
import utils.AppUtils;

/**
 * The start (README: mvn test -Dtest=StartApp): launches SkipPage with the stand-in server running, follows the app
 * to the start screen and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(new File("stubs/server"));
        Robolectric.buildActivity(SkipPage.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Polls up to 400 rounds, about 20 seconds at 50 ms each, stopping once a start is queued;
        // peek leaves the intent queued so the next line can take it.
        for (int i = 0; i < 400 && app.peekNextStartedActivity() == null; i++) idle();
        // If nothing was queued in time, next is null and the following line throws a
        // NullPointerException.
        Intent next = app.getNextStartedActivity();
        System.out.println("SkipPage opened " + next.getComponent().getClassName());
        // Building from the captured intent hands the start screen whatever extras the launch
        // screen put on it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Waits for the menu's images to arrive from the server.
        RecyclerView menu = start.findViewById(R.id.dMenuRecycle);
        // At most 200 rounds, about 10 seconds; the picture is written even if the images never
        // all arrive.
        for (int i = 0; i < 200 && !imagesShown(menu); i++) idle();
        Bitmap screen = AppUtils.viewToBitmap(start.getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start-screen.png");
        server.stop();
    }

    /**
     * Returns false at the first row whose image view has no drawable; an empty menu also counts
     * as not ready, so the caller keeps waiting.
     */
    static boolean imagesShown(RecyclerView menu) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((ImageView) menu.getChildAt(i).findViewById(R.id.dMenuImage)).getDrawable() == null) return false;
        }
        return menu.getChildCount() > 0;
    }

    /**
     * Runs every task queued on the main looper, then sleeps 50 ms so work on other threads can
     * progress and post results before the next round.
     */
    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
