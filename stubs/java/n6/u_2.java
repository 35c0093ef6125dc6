// Stand-in for Google Mobile Ads' internal singleton that holds the feature-flag reader (not served here).
package n6;

public class u_2 {
    public static final u_2 d = new u_2();
    public final o7.rt c = new o7.rt();
}
