// Stand-in for Google Mobile Ads' internal task that creates the ad-loader builder (not served here).
package n6;

import android.content.Context;

public class l_2 extends s_2 {
    public l_2(r_2 client, Context context, String adUnitId, o7.j40 adapterCreator) {
    }

    @Override
    public Object d(Context context, boolean remote) {
        return new k0_2();
    }
}
