// Stand-in for Google Mobile Ads' internal mediation adapter creator (not served here).
package o7;

public class j40 {
}
