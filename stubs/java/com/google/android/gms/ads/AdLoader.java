// Stand-in for Google Mobile Ads' AdLoader (not served here).
package h6;

import android.content.Context;

public class e_2 {
    // request-parcel factory, context, the loader behind it
    public final n6.r3_2 a;
    public final Context b;
    public final n6.v2_2 c;

    public e_2(Context context, n6.v2_2 loader, n6.r3_2 parcels) {
        this.a = parcels;
        this.b = context;
        this.c = loader;
    }
}
