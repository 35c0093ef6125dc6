// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded();
}
