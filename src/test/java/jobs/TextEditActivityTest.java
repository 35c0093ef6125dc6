/*
 * Tests the text sticker screen. It opens with an EditSettings whose source picks which editor's
 * static StickerView receives the finished sticker: source 1 goes to MultiImageEditVideoActivity,
 * source 3 to ImageEditActivity. Each test first puts a fresh StickerView in that field, so the
 * sticker count starts at zero. Done with empty text is refused with a toast and leaves the screen
 * open; with text, it adds one sticker and finishes.
 */
package jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.TextEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import model.EditSettings;

@RunWith(RobolectricTestRunner.class)
public class TextEditActivityTest {

    static TextEditActivity open(int source) {
        EditSettings settings = new EditSettings();
        settings.source = source;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditActivity.class).putExtra("mIntentData", settings);
        return Robolectric.buildActivity(TextEditActivity.class, intent).setup().get();
    }

    /**
     * Idles before the lookup so the list is laid out, and again after the click so the work it
     * posts runs before the caller checks.
     */
    static void tap(TextEditActivity a, int list, int position) {
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void helloStickerToSlideshow() {
        MultiImageEditVideoActivity.stickerView = new StickerView(RuntimeEnvironment.getApplication());
        TextEditActivity a = open(1);
        a.editText.setText("Hello");
        a.colorTab.performClick();
        tap(a, R.id.dTextColors, 1);
        a.fontTab.performClick();
        tap(a, R.id.dFontList, 1);
        a.findViewById(R.id.dDone).performClick();

        assertTrue(a.isFinishing());
        assertEquals(1, MultiImageEditVideoActivity.stickerView.getStickerCount());
        Bitmap b = TextEditActivity.textBitmap;
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Passes if a single pixel of textBitmap exactly equals entry 1 of textColors, which shows
        // the picked colour was used to draw the text.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == TextEditActivity.textColors[1]));
    }

    @Test
    public void routesBySource() {
        ImageEditActivity.stickerView = new StickerView(RuntimeEnvironment.getApplication());
        TextEditActivity a = open(3);
        a.findViewById(R.id.dDone).performClick();
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open, so text can still be typed.
        assertFalse(a.isFinishing());

        a.editText.setText("Hi");
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id.dDone).performClick();
        // Source 3 put the sticker in ImageEditActivity's view, not in the slideshow's.
        assertEquals(1, ImageEditActivity.stickerView.getStickerCount());
        assertTrue(a.isFinishing());
    }
}
