// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android.gpuimage): it needs OpenGL, which the host lacks,
// so no renderer is rebuilt and a filtered bitmap is a plain copy.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public final GPUImageRenderer renderer = new GPUImageRenderer();
    public GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    /** A copy of the bitmap. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Any filter set on this object is ignored here, whereas the library renders the bitmap
        // through it with OpenGL.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
