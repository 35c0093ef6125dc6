// Stand-in for Google Mobile Ads' AdLoader (not served here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    // request-parcel factory, context, the loader behind it
    public final n6.r3_2 a;
    public final Context b;
    public final n6.v2_2 c;

    public AdLoader(Context context, n6.v2_2 loader, n6.r3_2 parcels) {
        this.a = parcels;
        this.b = context;
        this.c = loader;
    }
}
