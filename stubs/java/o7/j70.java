// Stand-in for Google Mobile Ads' internal wrapper of an OnNativeAdLoadedListener (not served here).
package o7;

import com.google.android.gms.ads.nativead.NativeAd;

public class j70 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public j70(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
