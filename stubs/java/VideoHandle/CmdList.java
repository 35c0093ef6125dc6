// Stand-in for EpMedia's VideoHandle.CmdList (not served here): an ffmpeg command as a list of arguments.
package VideoHandle;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {
}
