// Stand-in for Google Mobile Ads' AdSize (not served here).
package h6;

import android.content.Context;

public class g_2 {
    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize */
    public static g_2 a(Context context, int widthDp) {
        return new g_2();
    }
}
