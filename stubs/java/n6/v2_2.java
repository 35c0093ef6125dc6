// Stand-in for Google Mobile Ads' internal IAdLoader (not served here): a load hands one blank native ad to the listener.
package n6;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class v2_2 {
    public final w2 loader;

    public v2_2(w2 loader) {
        this.loader = loader;
    }

    /** loadAd */
    public void s3(g2_2 request) throws RemoteException {
        if (loader.listener != null) {
            loader.listener.listener.onNativeAdLoaded(new NativeAd());
        }
    }
}
