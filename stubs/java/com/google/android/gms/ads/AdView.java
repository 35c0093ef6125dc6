// Stand-in for Google Mobile Ads' AdView (not served here): a banner that never fills.
package h6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class i_2 extends View {
    public String adUnitId;
    public g_2 adSize;
    public c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd: answers "no fill" to the listener, later on the main thread, as the real one does. */
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.e(new m_2());
            }
        });
    }

    /** destroy */
    public void a() {
    }

    /** pause */
    public void c() {
    }

    /** resume */
    public void d() {
    }
}
