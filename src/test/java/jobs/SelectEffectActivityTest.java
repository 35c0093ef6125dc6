/*
 * Tests the effect picker against a local server that serves the files under stubs/server.
 * Downloading the second listed effect puts its frames under AppUtils.effectDir, sets
 * MyApplication.effectDownloaded and leaves only the other effect in a new picker. With the server
 * stopped, the screen shows its empty text and a Time Out toast. With no network, it shows a No
 * Internet Connection alert whose positive button finishes the screen. Each test gets its own
 * server, started before it and stopped after it.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectEffectActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import standin.AppServer;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SelectEffectActivityTest {
    AppServer server;

    @Before
    public void serve() throws Exception {
        // The effect list is cached across screens (and across tests in this JVM).
        MyApplication.effectItems = new ArrayList<>();
        server = AppServer.start(new File("stubs/server"));
    }

    @After
    public void stop() {
        server.stop();
    }

    static SelectEffectActivity open() {
        return Robolectric.buildActivity(SelectEffectActivity.class).setup().get();
    }

    @Test
    public void downloadSecondEffect() throws Exception {
        SelectEffectActivity screen = open();
        // Two rows bound means the list from the server is shown before row 1 is tapped.
        VideoSupport.waitFor(() -> screen.effectRecycler.getChildCount() == 2);
        screen.effectRecycler.getChildAt(1).performClick();
        // The screen finishes itself once the download ends, so isFinishing marks completion.
        VideoSupport.waitFor(screen::isFinishing);
        assertEquals("100 %", ((TextView) screen.downloadDialog.findViewById(R.id.dDiloagCount)).getText().toString());
        // Exactly one entry, so only the tapped effect was downloaded.
        assertArrayEquals(new String[]{"sparkle"}, AppUtils.effectDir.list());
        assertTrue(new File(AppUtils.effectDir, "sparkle/sparkle_000.png").isFile());
        assertTrue(MyApplication.effectDownloaded);

        // A second picker in the same JVM lists one effect: the downloaded one is left out and
        // glow remains.
        SelectEffectActivity again = open();
        assertEquals(1, again.effectAdapter.getItemCount());
        assertEquals("glow", again.effectAdapter.items.get(0).folderName);
    }

    @Test
    public void serverDownAndOffline() throws Exception {
        // The address is read before stopping, so the screen can be pointed at a place where
        // nothing answers any more.
        String url = server.url();
        server.stop();
        // Set before the screen opens, which is when it makes its request.
        System.setProperty("videomaker.server", url);
        SelectEffectActivity screen = open();
        VideoSupport.waitFor(() -> screen.noEffectText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.effectRecycler.getVisibility());
        assertEquals("Time Out", ShadowToast.getTextOfLatestToast());

        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // An active Wi-Fi NetworkInfo that is DISCONNECTED, available but not connected, makes the
        // device look offline.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, false));
        SelectEffectActivity offline = open();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the queued work run before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }
}
