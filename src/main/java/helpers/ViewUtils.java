/*
 * Static helpers for the ad and screen code; each one wraps a single platform call or a string
 * concatenation and keeps no state.
 */
package helpers;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Small shared helpers for strings, views and the banner request.
 */
public class ViewUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static String joinPath(String a, String b, String c, String d) {
        // Plain concatenation with no separator added, so callers supply any slashes; for example,
        // ("/a", "/b", "/c", ".mp4") gives "/a/b/c.mp4".
        return a + b + c + d;
    }

    public static String formatName(String a, String b) {
        return a + b;
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object passed to it rather than returning a new one.
        display.getMetrics(metrics);
        return metrics;
    }

    /** Gives the banner its size and returns a new ad request builder. */
    public static AdRequest.Builder createAdRequestBuilder(AdView adView, AdSize adSize) {
        // The ad size must be set on the AdView before loadAd is called, which is why this helper
        // sets it while it builds the request.
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        // The inflater comes from the parent's context, while root and attach are passed through
        // unchanged.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
