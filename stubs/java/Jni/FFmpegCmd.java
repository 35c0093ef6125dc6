// Stand-in for EpMedia's Jni.FFmpegCmd (not served; its native ffmpeg cannot load on the host):
// runs Debian's ffmpeg as a process.
package Jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Runs cmds (cmds[0] is "ffmpeg") on a new thread. Progress is ffmpeg's time= against
     * durationUs (capped at 1); exit code 0 is success, anything else failure.
     */
    public static void exec(String[] cmds, long durationUs, b.d_2 listener) {
        new Thread(() -> {
            int code = -1;
            String last = "";
            try {
                Process process = new ProcessBuilder(cmds).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                process.getOutputStream().close();
                BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8));
                StringBuilder line = new StringBuilder();
                // ffmpeg ends its progress lines with \r
                for (int c; (c = err.read()) != -1; ) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    Matcher m = TIME.matcher(line);
                    if (m.find() && durationUs > 0) {
                        double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                        listener.onProgress((float) Math.min(1, seconds / (durationUs / 1e6)));
                    }
                    if (line.length() > 0) {
                        last = line.toString();
                    }
                    line.setLength(0);
                }
                code = process.waitFor();
            } catch (Exception e) {
                Log.e("FFmpegCmd", "ffmpeg did not run", e);
            }
            if (code == 0) {
                listener.onSuccess();
            } else {
                Log.e("FFmpegCmd", "ffmpeg exit " + code + ": " + last);
                listener.onFailure();
            }
        }).start();
    }
}
