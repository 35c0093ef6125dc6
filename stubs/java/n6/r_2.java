// Stand-in for Google Mobile Ads' internal client-API factory (not served here).
package n6;

public class r_2 {
}
