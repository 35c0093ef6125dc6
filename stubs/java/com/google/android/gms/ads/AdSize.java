// Stand-in for Google Mobile Ads' AdSize (not served here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Both arguments are ignored and a blank size is returned, whereas the library derives the
        // banner's height from widthDp.
        return new AdSize();
    }
}
