// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android.gpuimage): it needs OpenGL, which the host lacks,
// so no renderer is rebuilt and a filtered bitmap is a plain copy.
package q9;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {
    // renderer, filter
    public final e_2 a = new e_2();
    public r9.m_2 b;

    public a_2(Context context) {
    }

    /** getBitmapWithFilterApplied: a copy of the bitmap. */
    public Bitmap a(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
