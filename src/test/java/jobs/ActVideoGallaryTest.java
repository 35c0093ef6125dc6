/*
 * Checks the video gallery on two videos written under a temporary root. The folders are listed
 * newest first, tapping a folder fills the video list, and picking a video with the wide format
 * starts the video editor with that video's path and a 1280x720 size. A .GIF entry is then slipped
 * into the shown folder's list to check that tapping a non-video is refused with a toast and
 * leaves the earlier pick unchanged.
 */
package jobs;

import static jobs.VideoSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import model.ImageItem;
import standin.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class ActVideoGallaryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void picksAVideoInWideFormat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File camera = video(new File(tmp.getRoot(), "Camera/one.mp4"), 1);
        File download = video(new File(tmp.getRoot(), "Download/two.mp4"), 1);
        // Download's video is made one second newer, which is what puts the Download folder at
        // position 0 below.
        download.setLastModified(camera.lastModified() + 1000);
        HostMedia.install(tmp.getRoot());

        ActVideoGallary gallery = Robolectric.buildActivity(ActVideoGallary.class).setup().get();
        // The asserts that follow need the folder scan finished, which the closed loading dialog
        // marks.
        waitFor(() -> !gallery.loadingDialog.isShowing());
        assertEquals(2, gallery.folderRecycler.getAdapter().getItemCount());
        waitForThumbs(gallery.folderRecycler);
        tap(gallery.folderRecycler, 0);
        assertEquals("Download", gallery.titleText.getText().toString());
        assertEquals(1, gallery.videoAdapter.getItemCount());
        waitForThumbs(gallery.videoRecycler);

        tap(gallery.videoRecycler, 0);
        gallery.sizeDialog.findViewById(R.id.dWideLayout).performClick();
        gallery.sizeDialog.findViewById(R.id.dStart).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(download.getPath(), sent(next).videoPath);
        assertEquals(1280, MyApplication.videoWidth);
        assertEquals(720, MyApplication.videoHeight);

        // A .GIF in the folder is refused.
        ImageItem gif = new ImageItem();
        gif.path = new File(tmp.getRoot(), "Download/anim.GIF").getPath();
        // buckets is static, so a GIF added to bucket 0 (Download) shows in the same adapter;
        // without notifyDataSetChanged there would be no row at position 1 to tap.
        ActVideoGallary.buckets.get(0).images.add(gif);
        gallery.videoAdapter.notifyDataSetChanged();
        tap(gallery.videoRecycler, 1);
        assertEquals("Please Select only Video", ShadowToast.getTextOfLatestToast());
        // selectedVideos is static as well; its first entry still holds the earlier pick.
        assertEquals(download.getPath(), ActVideoGallary.selectedVideos.get(0).path);
    }
}
