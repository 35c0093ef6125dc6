/*
 * Tests the photo picker on small PNG files written under a temporary root. The first test covers
 * folder grouping and counts, switching folders, adding and removing picks, and choosing the
 * vertical format to reach the arrange screen with the picks decoded into
 * MyApplication.bitmapList. It also covers single mode, where one tap leads to the photo editor.
 * The second test covers the refusals: a GIF, fewer than two picks and more than 50. The await and
 * item helpers are also used by ArrangeImageActivityTest.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ArrangeImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import model.EditSettings;
import standin.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // The gallery of these photos, taken newest first in the order given, scanned by the screen.
    SelectImageActivity open(boolean single, String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            File f = new File(tmp.getRoot(), names[i]);
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Width 40 + i marks each photo by its position in names: 40, 41, 42 and so on.
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // For three names the times are 1e12, 1e12 - 1000 and 1e12 - 2000 ms.
            f.setLastModified(1_000_000_000_000L - i * 1000L);
        }
        HostMedia.install(tmp.getRoot());
        EditSettings settings = new EditSettings();
        settings.hideSelection = single;
        SelectImageActivity a = Robolectric.buildActivity(SelectImageActivity.class,
                new Intent().putExtra("mIntentData", settings)).setup().get();
        // folderAdapter is set only when the scan completes, so open returns a scanned screen.
        await(() -> a.folderAdapter);
        return a;
    }

    // The first value that is not null, idling the main looper meanwhile.
    static <T> T await(Supplier<T> value) throws InterruptedException {
        T v = null;
        // Up to 400 rounds at 25 ms, about 10 seconds; the assignment inside the condition keeps
        // the last value read.
        for (int i = 0; i < 400 && (v = value.get()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails the test if the value stayed null through every round.
        assertNotNull(v);
        return v;
    }

    static View item(RecyclerView list, int position, int id) {
        // Idling first lets pending layout bind the rows; a row that isn't laid out gives a null
        // holder and the chain throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pickFormatAndLoad() throws Exception {
        SelectImageActivity a = open(false, "a/one.jpg", "a/two.jpg", "b/three.jpg");
        // The first cursor handed out by HostMedia was closed by the screen after the scan.
        assertTrue(HostMedia.cursors.get(0).isClosed());
        // Folder a holds one.jpg and two.jpg, b holds three.jpg: two folders, with a first showing
        // (2) and b second.
        assertEquals(2, a.folderRecycler.getAdapter().getItemCount());
        assertEquals("(2)", ((TextView) item(a.folderRecycler, 0, R.id.dImageCount)).getText().toString());
        assertEquals("b", ((TextView) item(a.folderRecycler, 1, R.id.dFolderName)).getText().toString());

        // Row 1 of folder a is two.jpg (width 41), since one.jpg is newer and comes first.
        item(a.photosRecycler, 1, R.id.dImageIcon).performClick();
        item(a.folderRecycler, 1, R.id.dImageIcon).performClick();
        assertEquals("b", a.titleText.getText().toString());
        item(a.photosRecycler, 0, R.id.dImageIcon).performClick();
        assertEquals("( 2 )", a.countText.getText().toString());
        // Removing selected row 1 drops three.jpg; the next tap adds it back, so the final picks
        // are two.jpg then three.jpg.
        item(a.selectedRecycler, 1, R.id.dRemove).performClick();
        assertEquals("( 1 )", a.countText.getText().toString());
        item(a.photosRecycler, 0, R.id.dImageIcon).performClick();

        a.findViewById(R.id.dNext).performClick();
        a.sizeDialog.findViewById(R.id.dVerticalLayout).performClick();
        a.sizeDialog.findViewById(R.id.dContinue).performClick();
        // The start comes after the picks are loaded, so it is awaited, not read at once.
        assertEquals(ArrangeImageActivity.class.getName(), await(() -> shadowOf(a).getNextStartedActivity()).getComponent().getClassName());
        assertEquals(2, MyApplication.formatType);
        assertEquals(1280, MyApplication.videoWidth);
        assertEquals(2, MyApplication.bitmapList.size());
        // The picks keep their order: two.jpg is 41 wide and three.jpg 42.
        assertEquals(41, MyApplication.bitmapList.get(0).getWidth());
        assertEquals(42, MyApplication.bitmapList.get(1).getWidth());

        // single mode: a tap opens the format dialog, Continue the photo editor
        SelectImageActivity single = open(true, "a/one.jpg");
        item(single.photosRecycler, 0, R.id.dImageIcon).performClick();
        single.sizeDialog.findViewById(R.id.dContinue).performClick();
        Intent edit = await(() -> shadowOf(single).getNextStartedActivity());
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(800, MyApplication.videoHeight);
        assertEquals(1, MyApplication.bitmapList.size());
    }

    @Test
    public void refusals() throws Exception {
        // moving.gif is the newest, so it is row 0 and one.jpg is row 1.
        SelectImageActivity a = open(false, "a/moving.gif", "a/one.jpg");
        item(a.photosRecycler, 0, R.id.dImageIcon).performClick();
        assertEquals("Please Select only Images", ShadowToast.getTextOfLatestToast());

        // A single valid pick is fewer than two, so Next is refused.
        item(a.photosRecycler, 1, R.id.dImageIcon).performClick();
        a.findViewById(R.id.dNext).performClick();
        assertEquals("Please Add atleast 2 Images", ShadowToast.getTextOfLatestToast());
        // Each tap adds the same photo again; otherwise 50 toggles would leave one pick and Next
        // would not report the 50-image limit.
        for (int i = 0; i < 50; i++) {
            item(a.photosRecycler, 1, R.id.dImageIcon).performClick();
        }
        a.findViewById(R.id.dNext).performClick();
        assertEquals("Max 50 Images", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened the format dialog, so sizeDialog was never created.
        assertEquals(null, a.sizeDialog);
    }
}
