// Stand-in for Google Mobile Ads' internal ad loader (not served here): holds the registered native-ad listener, if any.
package n6;

public class w2 {
    public o7.j70 listener;
}
