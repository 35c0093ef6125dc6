package helpers;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers for strings, views and the banner request.
 */
public class ViewUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static String joinPath(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String formatName(String a, String b) {
        return a + b;
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /** Gives the banner its size and returns a new ad request builder. */
    public static h6.f_2.a_2 createAdRequestBuilder(h6.i_2 adView, h6.g_2 adSize) {
        adView.setAdSize(adSize);
        return new h6.f_2.a_2();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
