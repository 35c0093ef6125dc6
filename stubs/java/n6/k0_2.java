// Stand-in for Google Mobile Ads' internal ad-loader builder (not served here): keeps the native-ad listener.
package n6;

import android.os.RemoteException;

public class k0_2 {
    public final w2 loader = new w2();

    /** forNativeAd */
    public void i1(o7.j70 listener) throws RemoteException {
        loader.listener = listener;
    }

    /** build */
    public v2_2 j() throws RemoteException {
        return new v2_2(loader);
    }
}
