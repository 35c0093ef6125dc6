/*
 * Exports the edited video. It stops preview updates and playback, shows a progress dialog, saves
 * the overlay bitmap to a file and reads the source duration. It then builds an FFmpeg command
 * that stacks the numbered PNG frames and then the overlay on the video. FFmpegRunner runs it with
 * the source duration, and VideoExportProgressListener receives the dialog's count view and the
 * output path.
 */
package app.editor;

import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import ffmpeg.FFmpegRunner;
import utils.AppUtils;

public class VideoExportClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    @Override
    public void onClick(View v) {
        // Removing the activity's runnable from the static handler stops it from firing during the
        // export.
        VideoEditActivity.handler.removeCallbacks(activity.runnable);
        StickerView stickerView = VideoEditActivity.stickerView;
        stickerView.hideControls = true;
        stickerView.invalidate();
        SimpleExoPlayer player = activity.player;
        // The player can be null, so playback is paused only when one exists.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        activity.progressDialog = AppUtils.showProgressDialog(activity);
        final AppCompatTextView textView = activity.progressDialog.findViewById(R.id.dDiloagCount);
        textView.setVisibility(View.VISIBLE);

        String framePattern;
        framePattern = activity.imageFolderPath + File.separator + activity.imageName + "_%03d.png";

        File folderToStoreImageVideo = AppUtils.imageVideoFolder;
        // mkdir creates only the last folder, so each of these relies on its parent already
        // existing.
        if (!folderToStoreImageVideo.exists()) {
            folderToStoreImageVideo.mkdir();
        }

        File folderToStoreVideo = AppUtils.videoFolder;
        if (!folderToStoreVideo.exists()) {
            folderToStoreVideo.mkdir();
        }

        String new_format = "yyyyMMdd_HHmmss";
        SimpleDateFormat format1 = new SimpleDateFormat(new_format);
        String formatted_date = format1.format(new Date());

        String destPath = new File(folderToStoreVideo, "Video_" + formatted_date + ".mp4").getAbsolutePath();

        // The saved bitmap becomes input 2, drawn on top of both the video and the frames.
        activity.overlayPath = AppUtils.saveBitmap(activity.bitmap, activity);
        long durationMs = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(activity.videoPath);
            // The duration metadata is in milliseconds. durationMs / 1000 turns 12500 into -t 12,
            // dropping the fraction.
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ffmpegCommand;

        // Input 0 is the source video, input 1 the frame sequence looped at 9 frames per second,
        // and input 2 the overlay image. All three are scaled to videoWidth by videoHeight; the
        // frames are overlaid on the video as [a1], and the overlay is then drawn on [a1].
        ffmpegCommand = "-y -i " + activity.videoPath + " -r 9 -loop 1 -i " + framePattern
                + " -i " + activity.overlayPath + " -filter_complex "
                + "[0]scale=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight + ",setsar=1[0_scalled];"
                + "[1]scale=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight + ",setsar=1[1_scalled];"
                + "[2]scale=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight + ",setsar=1[2_scalled];"
                + "[0_scalled][1_scalled]overlay=0:0[a1];"
                + "[a1][2_scalled]overlay=0:0 -c:v libx264 -t " + (durationMs / 1000) + " -pix_fmt yuv420p " + destPath;

        // The second argument comes from the source video through FFmpegRunner.getDuration,
        // whereas the single-image export passes a fixed value.
        FFmpegRunner.execute(ffmpegCommand, FFmpegRunner.getDuration(activity.videoPath), new VideoExportProgressListener(activity, textView, destPath));
    }

    public VideoExportClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }
}
