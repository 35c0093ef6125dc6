// Stand-in for Google Mobile Ads' internal server-side flag (not served here): off.
package o7;

public class bv {
    public static final bv c = new bv();

    public Object e() {
        return Boolean.FALSE;
    }
}
