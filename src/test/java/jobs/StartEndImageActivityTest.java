/*
 * Tests the screen that adds an intro and an outro picture around the chosen photos in the shared
 * MyApplication.bitmapList. Tapping a card shows its frame list, and picking a row sets
 * startBitmap or endBitmap. Done starts MultiImageEditVideoActivity after putting those bitmaps at
 * the two ends of the list. When no card was used, the list is left as it was, and Back finishes
 * the screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartEndImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.IntentHelper;

@RunWith(RobolectricTestRunner.class)
public class StartEndImageActivityTest {
    // A frame list is laid out only once its card has shown it.
    static void pick(View frameList, int position) {
        // Without the idle, findViewHolderForAdapterPosition returns null and the click throws.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) frameList).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns the activity, so a build can be wrapped in one call, as the second half of the test
     * does.
     */
    StartEndImageActivity done(StartEndImageActivity a) {
        a.findViewById(R.id.dDone).performClick();
        assertEquals(MultiImageEditVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    @Test
    public void introAndOutro() {
        List<Bitmap> photos = Arrays.asList(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888));
        // A fresh ArrayList is needed because the activity adds to this list, and Arrays.asList
        // gives a fixed-size one.
        MyApplication.bitmapList = new ArrayList<>(photos);
        StartEndImageActivity a = Robolectric.buildActivity(StartEndImageActivity.class).setup().get();
        a.firstImageView.performClick();
        assertEquals(View.GONE, a.firstAddView.getVisibility());
        pick(a.startLayout, 1);
        assertSame(a.startBitmap, ((BitmapDrawable) a.startImage.getDrawable()).getBitmap());
        a.secondImageView.performClick();
        // Row 1 of the start list gives start/start_1.jpg and row 2 of the end list gives
        // end/end_2.jpg, as the sameAs checks below show.
        pick(a.endLayout, 2);

        done(a);
        assertEquals(View.VISIBLE, a.loadingView.getVisibility());
        assertEquals(View.GONE, a.contentView.getVisibility());
        assertEquals(Arrays.asList(a.startBitmap, photos.get(0), photos.get(1), a.endBitmap), MyApplication.bitmapList);
        // sameAs compares pixels, so the chosen bitmap must match a fresh decode of that asset.
        assertTrue(a.startBitmap.sameAs(IntentHelper.loadBitmap(a, "start/start_1.jpg")));
        assertTrue(a.endBitmap.sameAs(IntentHelper.loadBitmap(a, "end/end_2.jpg")));

        // neither card chosen: the photos are left alone; Back leaves
        MyApplication.bitmapList = new ArrayList<>(photos);
        StartEndImageActivity plain = done(Robolectric.buildActivity(StartEndImageActivity.class).setup().get());
        assertEquals(photos, MyApplication.bitmapList);
        plain.findViewById(R.id.dBack).performClick();
        assertTrue(plain.isFinishing());
    }
}
