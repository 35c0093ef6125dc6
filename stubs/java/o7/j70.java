// Stand-in for Google Mobile Ads' internal wrapper of an OnNativeAdLoadedListener (not served here).
package o7;

public class j70 {
    public final v6.b_2.c_2 listener;

    public j70(v6.b_2.c_2 listener) {
        this.listener = listener;
    }
}
