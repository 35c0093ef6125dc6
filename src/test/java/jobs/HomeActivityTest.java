/*
 * Opens the home screen and waits until decodable images exist under AppUtils.thumbsDir for the
 * two themes love and heart. It then checks that each of the four buttons starts the expected
 * screen with an EditSettings extra whose hideSelection is true only for the single-photo button,
 * and that the ad banner is hidden.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
import com.jalverix.loveeffecteditor.videomaker.Activity.HomeActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.MyCreationActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import model.EditSettings;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void themesAndMakers() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<File> files = new ArrayList<>();
        for (String t : new String[]{"love", "heart"}) {
            files.add(new File(AppUtils.thumbsDir, t + "/" + home.getString(R.string.theme_img_name)));
            for (int i = 0; i < 6; i++) {
                // i / 3 picks subfolder 1 or 2 and i % 3 the three-digit index, so for love:
                // love/love1/love_000.png to love_002.png, then love/love2/love_000.png to
                // love_002.png.
                files.add(new File(AppUtils.thumbsDir, String.format("%s/%s%d/%s_%03d.png", t, t, 1 + i / 3, t, i % 3)));
            }
        }
        // decodeFile gives null for a file that is missing or can't be decoded, so this waits
        // until every expected file is a readable image.
        VideoSupport.waitFor(() -> files.stream().allMatch(f -> BitmapFactory.decodeFile(f.getPath()) != null));

        int[] buttons = {R.id.dSlideshow, R.id.dSinglePhoto, R.id.dVideo, R.id.dMyCreation};
        Class<?>[] screens = {SelectImageActivity.class, SelectImageActivity.class, ActVideoGallary.class, MyCreationActivity.class};
        // The two arrays run in parallel; index 1 (dSinglePhoto) is the only button expected to
        // set hideSelection.
        for (int i = 0; i < 4; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The cast needs every started screen to carry EditSettings under mIntentData; a
            // missing extra gives null and a NullPointerException here.
            assertEquals(i == 1, ((EditSettings) next.getSerializableExtra("mIntentData")).hideSelection);
        }
        assertEquals(View.GONE, home.findViewById(R.id.dAdBanner).getVisibility());
    }
}
