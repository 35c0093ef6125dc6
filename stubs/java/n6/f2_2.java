// Stand-in for Google Mobile Ads' internal AdRequest builder data (not served here).
package n6;

import java.util.HashSet;

public class f2_2 {
    // test device ids
    public final HashSet<String> d = new HashSet<>();
}
