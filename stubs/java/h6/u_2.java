// Stand-in for Google Mobile Ads' AdLoader background-load runnable (not served here).
package h6;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;

public class u_2 implements Runnable {
    public final AdLoader adLoader;
    public final n6.g2_2 request;

    public u_2(AdLoader adLoader, n6.g2_2 request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.c.s3(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            o7.de0.e("Failed to load ad.", e);
        }
    }
}
