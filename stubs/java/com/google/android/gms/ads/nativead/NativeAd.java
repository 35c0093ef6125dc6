// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (not served here): a blank ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /** A blank ad holds nothing. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
