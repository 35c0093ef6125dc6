/*
 * Exercises the photo editor on one 200x100 bitmap in MyApplication.bitmapList, opened with an
 * EditSettings whose fromEditor is set. One test applies a filter and a sticker and checks that
 * Done stores a new bitmap of the same 2:1 shape before the single-image video screen starts.
 * Another rotates and then crops through CropImageActivity, handing the crop's result back to the
 * editor. The last makes the image store unusable and expects the crop to be refused with a toast.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.ImageCrop.CropImageActivity;
import com.jalverix.loveeffecteditor.videomaker.ImageCrop.CropImageView;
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

import model.EditSettings;
import standin.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Opened the way SelectImageLoadTask opens it in single mode, on a 200x100 photo.
    static ImageEditActivity open() {
        // bitmapList is static and shared across tests, so it is cleared first; the editor works
        // on entry 0.
        MyApplication.bitmapList.clear();
        MyApplication.bitmapList.add(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        EditSettings settings = new EditSettings();
        settings.fromEditor = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class).putExtra("mIntentData", settings);
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        // Drains the work the editor queued during setup so the tests start from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void filtersStickerAndDone() throws Exception {
        ImageEditActivity activity = open();
        // The filter adapter arrives asynchronously; this polls up to 200 times at 50 ms, about 10
        // seconds.
        for (int n = 0; activity.filterList.getAdapter() == null && n < 200; n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(35, activity.filterList.getAdapter().getItemCount());
        activity.filterList.getChildAt(1).performClick();
        // The filtered photo is a new object, while the list still holds the untouched original.
        assertNotSame(MyApplication.bitmapList.get(0), activity.photo);

        activity.stickerTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.stickerList.getChildAt(0).performClick();
        // stickerView is static, so the count is read from the class, not the instance.
        assertEquals(1, ImageEditActivity.stickerView.getStickerCount());

        Bitmap before = MyApplication.bitmapList.get(0);
        activity.findViewById(R.id.dDone).performClick();
        Bitmap edited = MyApplication.bitmapList.get(0);
        assertNotSame(before, edited);
        // The width-to-height ratio stays at 2.0 (within 0.05), so the saved result keeps the
        // 200x100 proportions.
        assertEquals(2.0, edited.getWidth() / (double) edited.getHeight(), 0.05);
        assertEquals(SingleImageEditVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotateAndCrop() throws Exception {
        ImageEditActivity activity = open();
        // Installed before the crop click because cropping uses the image store; the third test
        // shows the refusal when the store can't be used.
        HostMedia.install(tmp.getRoot());
        activity.rotateButton.performClick();
        // Rotation swaps the sides: 200x100 becomes 100x200.
        assertEquals(100, activity.photo.getWidth());
        assertEquals(200, activity.photo.getHeight());

        activity.cropButton.performClick();
        // The request's intent is used both to build the crop screen and, later, to route its
        // result back.
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // drag the right edge to the middle
        CropImageView view = crop.cropImageView;
        // The right-edge midpoint and the center of the crop rect, in image coordinates; mapPoints
        // turns them into view coordinates in place so the touches land on that edge.
        float[] p = {view.rect.right, view.rect.centerY(), view.rect.centerX(), view.rect.centerY()};
        view.matrix.mapPoints(p);
        // Down on the right edge, move to the center, then up: the right edge is dragged to the
        // horizontal middle.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, p[2], p[3], 0));
        crop.findViewById(R.id.dCropDone).performClick();

        // The crop's result intent is passed to the editor with RESULT_OK, as if returned for the
        // request captured above.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The right half of the 100x200 rotated photo is cut away, leaving 50x200.
        assertEquals(50, activity.photo.getWidth());
        assertEquals(200, activity.photo.getHeight());
    }

    @Test
    public void cropWhenTheImageStoreRefuses() throws Exception {
        ImageEditActivity activity = open();
        // the store's folder can't be made: a file stands where it would be
        tmp.newFile("Pictures");
        HostMedia.install(tmp.getRoot());
        activity.cropButton.performClick();
        // No crop screen is requested; only the failure toast appears.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Image Crop Fail. Please Try Again", ShadowToast.getTextOfLatestToast());
    }
}
