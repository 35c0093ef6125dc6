/*
 * Checks the screen shown after export. A one-second test clip is written into
 * AppUtils.videoFolder, and its path is sent under "mIntentData" in an EditSettings marked
 * exported. The VideoView must get that path. The share button must start a chooser wrapping an
 * ACTION_SEND of video/mp4, whose stream is a content URI of the app's file provider.
 */
package jobs;

import static jobs.VideoSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import model.EditSettings;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {
    @Test
    public void showsAndSharesTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = video(new File(AppUtils.videoFolder, "Video_1.mp4"), 1);
        EditSettings settings = new EditSettings();
        settings.exported = true;
        settings.videoPath = file.getPath();
        Intent intent = new Intent(app, ShareVideoActivity.class).putExtra("mIntentData", settings);

        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        assertEquals(file.getPath(), shadowOf((VideoView) share.findViewById(R.id.dVideoView)).getVideoPath());
        assertEquals(View.VISIBLE, share.findViewById(R.id.my_template).getVisibility());
        share.findViewById(R.id.dShare).performClick();
        // getNextStartedActivity returns the oldest recorded start and also removes it from
        // Robolectric's queue.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalverix.loveeffecteditor.videomaker.provider", uri.getAuthority());
        // Reading the URI back through the content resolver and comparing every byte shows that
        // the provider maps it to this same file, not just to a matching name.
        assertArrayEquals(Files.readAllBytes(file.toPath()), app.getContentResolver().openInputStream(uri).readAllBytes());
    }
}
