/*
 * Builds the filter picker for ImageEditActivity. run() creates a fixed list of GPUImageFilter
 * instances and renders each onto the activity's sourceBitmap to get a preview. Each filter and
 * its preview are collected in a FilterItem. The rendering happens on whichever thread runs this
 * task, while attaching the adapter and dismissing the activity's progress dialog are posted to
 * the UI thread.
 */
package app.editor;

import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import adapters.FilterAdapter;
import model.FilterItem;
import utils.AppUtils;

public class FilterLoadTask implements Runnable {

    public final ImageEditActivity activity;

    public FilterLoadTask(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ArrayList<FilterItem> filterItems = new ArrayList<>();
        File file = AppUtils.rootFolder;
        // filterItems is filled in this insertion order, 35 entries in all, so reordering these
        // lines reorders the entries handed to FilterAdapter.
        ArrayList filters = new ArrayList();
        filters.add(new r9.g0_2());
        filters.add(new r9.x_2());
        filters.add(new r9.y_2());
        filters.add(new r9.a0_2());
        filters.add(new r9.b0_2());
        filters.add(new r9.e0_2());
        filters.add(new r9.f0_2());
        filters.add(new r9.v_2());
        filters.add(new r9.i0_2());
        filters.add(new r9.b_2());
        filters.add(new r9.r0_2());
        filters.add(new r9.d_2());
        filters.add(new r9.e_2());
        filters.add(new r9.h_2());
        filters.add(new r9.i_2());
        filters.add(new r9.z_2());
        filters.add(new r9.c0_2());
        filters.add(new r9.d0_2());
        filters.add(new r9.h0_2());
        filters.add(new r9.j0_2());
        filters.add(new r9.k0_2());
        filters.add(new r9.l0_2());
        filters.add(new r9.m0_2());
        filters.add(new r9.n0_2());
        filters.add(new r9.w_2());
        filters.add(new r9.o0_2());
        filters.add(new r9.q0_2());
        filters.add(new r9.s0_2());
        filters.add(new r9.t0_2());
        filters.add(new r9.f_2());
        filters.add(new r9.g_2());
        filters.add(new r9.j_2());
        filters.add(new r9.k_2());
        filters.add(new r9.r_2());
        filters.add(new r9.u_2());
        Iterator it = filters.iterator();
        while (it.hasNext()) {
            GPUImageFilter filter = (GPUImageFilter) it.next();
            FilterItem filterItem = new FilterItem();
            // A new GPUImage per filter keeps each preview's filter and renderer state apart; the
            // filter is set on the field directly and also queued on the renderer with runOnDraw
            // before the bitmap is rendered.
            GPUImage gpuImage = new GPUImage(MyApplication.getContext());
            gpuImage.filter = filter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new q9.c_2(renderer, filter));
            // Every preview is rendered from the same sourceBitmap, so all entries show the same
            // picture under different filters.
            filterItem.preview = gpuImage.getBitmapWithFilterApplied(activity.sourceBitmap);
            filterItem.filter = filter;
            filterItems.add(filterItem);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is created and attached on the UI thread because a RecyclerView may
                // only be changed there; the progress dialog closes only once the list is in
                // place.
                final RecyclerView.Adapter adapter = new FilterAdapter(filterItems, activity);
                activity.filterList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                AppUtils.dismissDialog(activity.progressDialog);
            }
        });
    }
}
