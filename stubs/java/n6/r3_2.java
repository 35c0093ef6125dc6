// Stand-in for Google Mobile Ads' internal request-parcel factory (not served here).
package n6;

import android.content.Context;

public class r3_2 {
    public static final r3_2 a = new r3_2();

    /** Turns a request into what the loader takes (here the request itself). */
    public g2_2 a(Context context, g2_2 request) {
        return request;
    }
}
