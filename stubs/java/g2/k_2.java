// Stand-in for Google Play services' Preconditions (the GMA build path uses it; GMA is not served here).
package g2;

public class k_2 {
    /** checkNotNull */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
