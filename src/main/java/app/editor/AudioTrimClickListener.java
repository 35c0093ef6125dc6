/*
 * Trims the selected audio between SelectMusicActivity's static start and end positions with an
 * FFmpeg command when this row's trim control is clicked. onClick first stops and releases the
 * shared static MediaPlayer. It then checks the activity's audioPath and audioStatus. For an mp3
 * it shows an interstitial ad and builds and runs the command only after the ad is dismissed,
 * writing to AppUtils.musicFile. Every other case ends in a short Toast. Progress and completion
 * of the FFmpeg run go to a SelectMusicFinishListener bound to the same activity.
 */
package app.editor;

import Jni.FFmpegCmd;
import Jni.VideoUitls;
import VideoHandle.CmdList;
import VideoHandle.EpDraw;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import helpers.ViewUtils;
import utils.AdConfig;
import utils.AppUtils;

public class AudioTrimClickListener implements View.OnClickListener {

    /**
     * The adapter supplies the activity whose audio state is read, and the view holder's container
     * visibility decides whether a click does anything at all.
     */
    public final SelectMusicActivity.MusicAdapter owner;
    public final SelectMusicActivity.MusicAdapter.ViewHolder item;

    public AudioTrimClickListener(SelectMusicActivity.MusicAdapter owner, SelectMusicActivity.MusicAdapter.ViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A click is ignored unless this row's container is shown; when it is hidden nothing
        // happens, not even the player release below.
        if (item.container.getVisibility() == View.VISIBLE) {
            SelectMusicActivity activity = owner.activity;
            int endTime = SelectMusicActivity.endPosition;
            Objects.requireNonNull(activity);
            // The static player is paused, released and set to null before any validation, so
            // playback stops even when the trim is then refused with a Toast.
            if (SelectMusicActivity.mediaPlayer != null) {
                SelectMusicActivity.mediaPlayer.pause();
                SelectMusicActivity.mediaPlayer.release();
                SelectMusicActivity.mediaPlayer = null;
            }
            String message;
            // Checks run in order: no path, then audioStatus 0, then a name not ending in .mp3,
            // and the first match picks the Toast text. String.endsWith is case-sensitive, so a
            // path ending in .MP3 lands in the last branch.
            if (owner.activity.audioPath == null) {
                message = "Please Select Audio File";
            } else if (owner.activity.audioStatus == 0) {
                message = "Please Select Correct Audio File";
            } else if (owner.activity.audioPath.endsWith(".mp3")) {
                // For an mp3 the work is deferred into the ad's dismiss callback and onClick
                // returns right after, so no Toast is shown on this path.
                AdConfig.getInstance(owner.activity).showInterstitial(new AdConfig.AdDismissListener() {
                    @Override
                    public void onAdDismissed() {
                        final String audioPath = owner.activity.audioPath;
                        Objects.requireNonNull(owner.activity);
                        // The temp directory is created first so the output file's parent exists,
                        // and any earlier musicFile is deleted; the -y flag below also lets FFmpeg
                        // overwrite it.
                        if (!AppUtils.tempDir.exists()) {
                            AppUtils.tempDir.mkdir();
                        }
                        File file = AppUtils.musicFile;
                        String exists;
                        if (file.exists()) {
                            Log.e("TrimeActivity", file.delete() ? "file delete" : "file not Deleted ");
                            exists = "exit";
                        } else {
                            exists = "not exit";
                        }
                        Log.e("TrimeActivity", exists);
                        String absolutePath = file.getAbsolutePath();
                        ArrayList<EpDraw> layers = new ArrayList<>();
                        // Positions are divided by 1000 to get seconds: start 5000 and end 17000
                        // give an offset of 5.0 for -ss and a length of 12.0 for -t.
                        float startSec = SelectMusicActivity.startPosition / 1000;
                        float rFramerate = (SelectMusicActivity.endPosition - SelectMusicActivity.startPosition) / 1000;
                        SelectMusicFinishListener listener = new SelectMusicFinishListener(owner.activity);

                        // The arguments begin ffmpeg -y -ss <start> -t <length> -accurate_seek -i
                        // <audioPath>; with -ss placed before -i the seek applies to the input,
                        // and -accurate_seek asks for an exact cut point.
                        ArrayList<String> cmdList = new CmdList();
                        cmdList.add("ffmpeg");
                        cmdList.add("-y");
                        cmdList.add("-ss");
                        cmdList.add("" + startSec);
                        cmdList.add("-t");
                        cmdList.add("" + rFramerate);
                        cmdList.add("-accurate_seek");
                        cmdList.add("-i");
                        cmdList.add(audioPath);

                        boolean complexFilter = false;
                        if (layers.size() > 0) {
                            for (int i = 0; i < layers.size(); i++) {
                                Objects.requireNonNull(layers.get(i));
                                cmdList.add("-i");
                                Objects.requireNonNull(layers.get(i));
                                cmdList.add(null);
                            }
                            cmdList.add("-filter_complex");
                            StringBuilder sb = new StringBuilder();
                            sb.append("[0:v]");
                            sb.append("");
                            sb.append("scale=");
                            sb.append("iw");
                            sb.append(":");
                            sb.append("ih");
                            sb.append("");
                            sb.append("[outv0];");
                            for (int i = 0; i < layers.size(); i++) {
                                sb.append("[");
                                sb.append(i + 1);
                                sb.append(":0]");
                                Objects.requireNonNull(layers.get(i));
                                sb.append("");
                                sb.append("scale=");
                                Objects.requireNonNull(layers.get(i));
                                sb.append(0.0f);
                                sb.append(":");
                                Objects.requireNonNull(layers.get(i));
                                sb.append(0.0f);
                                sb.append("[outv");
                                sb.append(i + 1);
                                sb.append("];");
                            }
                            for (int i = 0; i < layers.size(); i++) {
                                if (i == 0) {
                                    sb.append("[outv");
                                    sb.append(i);
                                } else {
                                    sb.append("[outo");
                                    sb.append(i - 1);
                                }
                                sb.append("]");
                                sb.append("[outv");
                                sb.append(i + 1);
                                sb.append("]");
                                sb.append("overlay=");
                                Objects.requireNonNull(layers.get(i));
                                sb.append(0);
                                sb.append(":");
                                Objects.requireNonNull(layers.get(i));
                                sb.append(0);
                                Objects.requireNonNull(layers.get(i));
                                sb.append((String) null);
                                Objects.requireNonNull(layers.get(i));
                                if (i < layers.size() - 1) {
                                    sb.append("[outo");
                                    sb.append(i);
                                    sb.append("];");
                                }
                            }
                            cmdList.add(sb.toString());
                            complexFilter = true;
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            if (!sb2.toString().equals("")) {
                                cmdList.add(sb2.toString());
                            }
                        }
                        for (String str : "".split(" ")) {
                            if (!str.replace(" ", "").equals("")) {
                                cmdList.add(str);
                            }
                        }
                        // When no -filter_complex was added, both streams are stream-copied, so
                        // the trimmed mp3 is written without re-encoding, and the output path is
                        // appended as the final argument.
                        if (complexFilter) {
                            cmdList.add("-preset");
                            cmdList.add("superfast");
                        } else {
                            cmdList.add("-vcodec");
                            cmdList.add("copy");
                            cmdList.add("-acodec");
                            cmdList.add("copy");
                        }
                        cmdList.add(absolutePath);
                        String[] cmdArray = new String[cmdList.size()];
                        // The expected run length is passed in microseconds, so a 12.0 second trim
                        // gives 12,000,000; it is lowered to the value VideoUitls.getDuration
                        // returns for the source whenever that value is reached or exceeded.
                        long execDuration = (long) (rFramerate * 1000000.0f);
                        long fileDuration = VideoUitls.getDuration(audioPath);
                        if (execDuration >= fileDuration) {
                            execDuration = fileDuration;
                        }
                        String[] cmds = cmdList.toArray(cmdArray);
                        int length = cmds.length;
                        String cmdLog = "";
                        // The arguments are concatenated through ViewUtils.newBuilder only to log
                        // the whole command under the tag EpMediaF before it runs.
                        for (int i = 0; i < length; i++) {
                            cmdLog = ViewUtils.newBuilder(cmdLog).append(cmds[i]).toString();
                        }
                        Log.v("EpMediaF", "cmd:" + cmdLog);
                        FFmpegCmd.exec(cmds, execDuration, new b.d_2(listener));
                    }
                });
                return;
            } else {
                activity = owner.activity;
                message = "Please Select only mp3 Audio file";
            }
            // Reached only by the three rejection cases, each using the adapter's activity as the
            // Toast context.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
