// Stand-in for Google Mobile Ads' internal background executor (not served here): runs on the main thread.
package o7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class sd0 {
    public static final Executor b = r -> new Handler(Looper.getMainLooper()).post(r);
}
