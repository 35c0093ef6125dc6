/*
 * Puts two videos in AppUtils.videoFolder, the second a byte copy of the first marked 60 seconds
 * newer. It checks that the creations screen lists their paths newest first and that tapping row 1
 * opens the share screen with the older video's path.
 */
package jobs;

import static jobs.VideoSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.MyCreationActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import adapter.CreationAdapter;
import standin.HostMedia;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    @Test
    public void listsNewestFirstAndOpensOne() throws Exception {
        File older = video(new File(AppUtils.videoFolder, "Video_1.mp4"), 1);
        File newer = new File(AppUtils.videoFolder, "Video_2.mp4");
        // A byte copy keeps both files valid videos; only the modification time set next tells
        // them apart.
        Files.copy(older.toPath(), newer.toPath());
        newer.setLastModified(older.lastModified() + 60000);
        HostMedia.install(AppUtils.videoFolder);

        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = creations.findViewById(R.id.dCreationRecycle);
        // items holds paths in display order, and here that order depends only on lastModified.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), ((CreationAdapter) list.getAdapter()).items);
        waitForThumbs(list);
        tap(list, 1);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older.getPath(), sent(share).videoPath);
    }
}
