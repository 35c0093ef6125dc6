/*
 * Turns a command string into an ffmpeg argument array for Jni.FFmpegCmd, and passes duration
 * lookups on to VideoUitls.
 */
package ffmpeg;

import java.util.ArrayList;
import java.util.Arrays;

import callback.FFmpegCallback;

import Jni.VideoUitls;

/**
 * Runs ffmpeg commands and reads media durations.
 */
public class FFmpegRunner {

    /**
     * Runs "ffmpeg " + cmd (split on spaces) and returns at once; cb is called on a worker thread.
     * durationUs is the expected output length, for the progress.
     */
    public static void execute(String cmd, long durationUs, FFmpegCallback cb) {
        ArrayList<String> cmds = new ArrayList<>();
        cmds.add("ffmpeg");
        // Splits on runs of spaces after trimming, so no argument may contain a space; for
        // example, " -i a.mp4  out.mp4" becomes ffmpeg, -i, a.mp4, out.mp4.
        cmds.addAll(Arrays.asList(cmd.trim().split(" +")));
        // The callback is handed on inside a wrapper object rather than directly.
        Jni.FFmpegCmd.exec(cmds.toArray(new String[0]), durationUs, new b.d_2(cb));
    }

    /** Duration of a media file in microseconds, 0 on error. */
    public static long getDuration(String path) {
        return VideoUitls.getDuration(path);
    }
}
