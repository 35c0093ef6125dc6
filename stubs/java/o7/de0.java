// Stand-in for Google Mobile Ads' internal logger (not served here).
package o7;

import android.util.Log;

public class de0 {
    public static void h(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void e(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
