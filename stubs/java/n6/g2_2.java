// Stand-in for Google Mobile Ads' internal AdRequest data (not served here).
package n6;

public class g2_2 {
    public g2_2(f2_2 builder) {
    }
}
