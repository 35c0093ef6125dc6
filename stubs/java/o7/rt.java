// Stand-in for Google Mobile Ads' internal feature flags (not served here).
package o7;

import android.content.Context;

public class rt {
    // background loading: off
    public static final Boolean Z7 = Boolean.FALSE;

    /** Initialises the flags (nothing to do). */
    public static void c(Context context) {
    }

    /** Reads a flag's value. */
    public Object a(Object flag) {
        return flag;
    }
}
