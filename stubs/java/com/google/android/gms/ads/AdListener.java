// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads, not served here).
package h6;

public abstract class c_2 {
    /** onAdFailedToLoad */
    public abstract void e(m_2 error);

    /** onAdLoaded */
    public abstract void h();
}
