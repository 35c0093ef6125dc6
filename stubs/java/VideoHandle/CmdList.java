// Stand-in for EpMedia's VideoHandle.CmdList (not served here): an ffmpeg command as a list of arguments.
package b;

import java.util.ArrayList;

public class a_2 extends ArrayList<String> {
}
