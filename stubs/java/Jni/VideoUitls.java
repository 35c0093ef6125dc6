// Stand-in for EpMedia's Jni.VideoUitls (not served here): media duration from Debian's ffprobe.
package Jni;

import java.nio.charset.StandardCharsets;

public class VideoUitls {
    /** The file's duration in microseconds, 0 on any error. */
    public static long getDuration(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return process.waitFor() == 0 ? (long) (Double.parseDouble(out) * 1e6) : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
