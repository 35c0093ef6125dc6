/*
 * Runs the arrange screen on two blank bitmaps placed in the shared MyApplication.bitmapList, then
 * follows one image through the editor and back. Tapping row 1 starts ImageEditActivity with
 * position 1. Rotating and pressing Done there replaces that list entry. After a pause and resume
 * of the arrange screen, row 1 shows the new bitmap while row 0 keeps the original object. Finally
 * Next hides itself, shows the progress bar and starts StartEndImageActivity, and Back finishes
 * the screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ArrangeImageActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArrangeImageActivityTest {
    /**
     * The casts assume the row's icon is an ImageView holding a BitmapDrawable; any other drawable
     * fails the test with a ClassCastException.
     */
    static Bitmap shown(RecyclerView list, int position) {
        return ((BitmapDrawable) ((ImageView) SelectImageActivityTest.item(list, position, R.id.dImageIcon)).getDrawable()).getBitmap();
    }

    @Test
    public void showEditAndGoOn() {
        // Widths of 40 and 50 tell the two bitmaps apart, and both are wider than tall, so a
        // taller result later shows the rotation was kept.
        Bitmap first = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
        MyApplication.bitmapList = new ArrayList<>(Arrays.asList(first, second));
        ActivityController<ArrangeImageActivity> controller = Robolectric.buildActivity(ArrangeImageActivity.class).setup();
        ArrangeImageActivity a = controller.get();
        RecyclerView list = a.findViewById(R.id.dImagesRecycle);
        // assertSame checks identity: the row shows the very object in the list, not a copy.
        assertSame(second, shown(list, 1));

        SelectImageActivityTest.item(list, 1, R.id.dImageIcon).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("position", 0));

        // the editor on that intent: rotate, Done, and back here
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit).setup().get();
        editor.rotateButton.performClick();
        // Runs whatever the rotate click queued on the main looper before Done reads the photo.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.dDone).performClick();
        assertTrue(editor.isFinishing());
        // The rows are read only after this pause and resume, the point at which the arrange
        // screen is expected to show the editor's result.
        controller.pause().resume();
        assertSame(first, shown(list, 0));
        Bitmap edited = shown(list, 1);
        assertSame(MyApplication.bitmapList.get(1), edited);
        // The 50x30 input was landscape, so height greater than width shows the rotated bitmap was
        // stored.
        assertTrue(edited.getHeight() > edited.getWidth());

        a.nextButton.performClick();
        assertEquals(View.GONE, a.nextButton.getVisibility());
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertEquals(StartEndImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.dBack).performClick();
        assertTrue(a.isFinishing());
    }
}
