/*
 * Holds the ad unit ids as static strings, which must be filled in before any load, and offers
 * three entry points. showInterstitial never shows anything: it calls the listener straight away,
 * so callers simply carry on. loadBanner builds an adaptive banner sized to the screen's dAdBanner
 * container and starts loading it. loadNativeAd builds a native-ad loader for nativeId and sends
 * one request.
 */
package utils;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.R;

import helpers.ViewUtils;

/**
 * Ad unit ids from the app config, and the ad calls. No interstitial is ever loaded.
 */
public class AdConfig {
    public static String appOpenId;
    public static String bannerId;
    public static String nativeId;
    public static String interstitialId;

    private static final AdConfig instance = new AdConfig();

    public static AdConfig getInstance(Activity activity) {
        // The activity argument is ignored; every caller gets the same shared instance.
        return instance;
    }

    /** Shows the interstitial if one is loaded (never), then goes on. */
    public void showInterstitial(AdDismissListener listener) {
        // The listener is called on the caller's thread, before this method returns.
        listener.onAdDismissed();
    }

    public interface AdDismissListener {
        void onAdDismissed();
    }

    /** Puts an adaptive banner into the screen's dAdBanner and loads it; listener gets the result. */
    public static void loadBanner(Activity activity, AdListener listener) {
        ViewGroup container = activity.findViewById(R.id.dAdBanner);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId);
        // Clears any earlier banner, so repeated calls leave only one AdView in the container.
        container.removeAllViews();
        container.addView(adView);
        DisplayMetrics metrics = ViewUtils.getDisplayMetrics(activity.getWindowManager().getDefaultDisplay());
        // Uses the container's width once it has been laid out, and the screen width before that,
        // converted to dp; for example, 1080 px at density 2.75 gives 392 dp.
        int widthDp = (int) ((container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels) / metrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest(ViewUtils.createAdRequestBuilder(adView, adSize)));
    }

    /** Loads one native ad for nativeId and hands it to listener. */
    public static void loadNativeAd(Activity activity, NativeAd.OnNativeAdLoadedListener listener) {
        // Creates a loader builder bound to this activity and to nativeId.
        n6.k0_2 builder = (n6.k0_2) new n6.l_2(n6.t_2.f.b, activity, nativeId, new o7.j40()).d(activity, false);
        try {
            // Registers the listener, then builds the loader and sends a single request.
            builder.i1(new o7.j70(listener));
            AdLoader adLoader = new AdLoader(activity, builder.j(), n6.r3_2.a);
            adLoader.c.s3(adLoader.a.a(adLoader.b, new n6.g2_2(new n6.f2_2())));
        } catch (RemoteException e) {
            Log.e("AdConfig", "Failed to load ad.", e);
        }
    }
}
