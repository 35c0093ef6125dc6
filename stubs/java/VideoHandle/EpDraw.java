// Stand-in for EpMedia's VideoHandle.EpDraw (not served here): a picture layer; none is used.
package VideoHandle;

public class EpDraw {
}
