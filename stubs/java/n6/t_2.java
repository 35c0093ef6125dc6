// Stand-in for Google Mobile Ads' internal singleton that holds the client-API factory (not served here).
package n6;

public class t_2 {
    public static final t_2 f = new t_2();
    public final r_2 b = new r_2();
}
