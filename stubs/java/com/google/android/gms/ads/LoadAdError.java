// Stand-in for Google Mobile Ads' LoadAdError (not served here).
package h6;

public class m_2 {
}
