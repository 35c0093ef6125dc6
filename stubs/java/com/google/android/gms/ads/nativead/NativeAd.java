// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (not served here): a blank ad.
package v6;

public class b_2 {
    /** destroy: a blank ad holds nothing */
    public void a() {
    }

    public interface c_2 {
        /** onNativeAdLoaded */
        void a(b_2 nativeAd);
    }
}
