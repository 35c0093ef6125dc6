/*
 * Uses SkipPageTest.launch to load the served stubs/server config, then builds StartActivity from
 * the intent that SkipPage sent. It checks the second menu row's name, description and image, and
 * that tapping the row opens its link with ACTION_VIEW. It also checks that the start button opens
 * HomeActivity, with the template view shown and the banner layout gone.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.HomeActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @After
    public void stop() {
        // launch() stored the server in SkipPageTest's static field. That class's @After does not
        // run for this class, so the server is stopped here.
        SkipPageTest.server.stop();
    }

    @Test
    public void menuAndStart() throws Exception {
        Intent intent = SkipPageTest.launch(new File("stubs/server"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        RecyclerView menu = start.findViewById(R.id.dMenuRecycle);
        // The rows fill in after the activity starts, so the test waits until both config entries
        // have views before reading the second.
        VideoSupport.waitFor(() -> menu.getChildCount() == 2);
        View second = menu.getChildAt(1);
        assertEquals("App Two", ((TextView) second.findViewById(R.id.dMenuName)).getText().toString());
        assertEquals("The second app.", ((TextView) second.findViewById(R.id.dMenuDescription)).getText().toString());
        // The image named in the config arrives from the server.
        VideoSupport.waitFor(() -> ((ImageView) second.findViewById(R.id.dMenuImage)).getDrawable() != null);

        second.performClick();
        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app2", view.getDataString());

        start.findViewById(R.id.dStart).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, start.findViewById(R.id.my_template).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.dBannerLayout).getVisibility());
    }
}
