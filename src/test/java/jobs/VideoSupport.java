/*
 * Helpers shared by the screen tests in this package. video() and waitFor() block the test thread.
 * row() and tap() drive a RecyclerView without a real screen by measuring and laying it out by
 * hand. waitForThumbs() and sent() build on these and on the "mIntentData" extra that the
 * activities pass.
 */
package jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.function.BooleanSupplier;

import model.EditSettings;
import utils.ItemClickAdapter;

/** For the screens' tests: videos made by ffmpeg, waiting on the main looper, tapping list rows. */
class VideoSupport {
    /** A test-pattern mp4 of the given length at out. */
    static File video(File out, int seconds) throws Exception {
        // Creates any missing parent folders, so nested paths such as Camera/clip.mp4 can be
        // written.
        out.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=320x240:rate=25", "-pix_fmt", "yuv420p", out.getPath())
                .inheritIO().start().waitFor());
        return out;
    }

    /** Idles the main looper until done holds, for at most two minutes. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // ok is set in the loop test, so a condition that is already true returns at once without
        // idling, and the final assert sees the last check. 1200 × 100 ms is the two minutes.
        for (int i = 0; i < 1200 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(ok);
    }

    /** The list's row at position, the list laid out first. */
    static RecyclerView.ViewHolder row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // Forcing a 1000×1000 layout binds rows even when the list is not on screen. A row that
        // falls outside that area gives null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 1000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    static void tap(View list, int position) {
        row(list, position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until each row of the list shows a picture in its thumbnail. */
    static void waitForThumbs(View list) throws InterruptedException {
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int position = i;
            waitFor(() -> ((ItemClickAdapter.Holder) row(list, position)).thumb.getDrawable() != null);
        }
    }

    static EditSettings sent(Intent intent) {
        return (EditSettings) intent.getSerializableExtra("mIntentData");
    }
}
