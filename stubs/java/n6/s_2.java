// Stand-in for Google Mobile Ads' internal client-API task base (not served here).
package n6;

import android.content.Context;

public abstract class s_2 {
    /** Runs the task: returns the object it creates. */
    public abstract Object d(Context context, boolean remote);
}
