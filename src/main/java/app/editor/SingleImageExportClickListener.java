/*
 * Exports the single-image edit as an MP4. On click it stops the preview runnable and the sticker
 * controls, then shows a progress dialog whose template view gets a native ad request. It creates
 * the output folders, saves the background bitmap and builds an FFmpeg command that overlays the
 * numbered PNG frames on that background, adds looping music and stops at 30 seconds. FFmpegRunner
 * runs the command, and SingleImageExportProgressListener receives the dialog's count view and the
 * output path.
 */
package app.editor;

import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.common.internal.Preconditions;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import ffmpeg.FFmpegRunner;
import n6.r3_2;

import o7.bv;
import o7.de0;
import o7.j40;
import o7.j70;
import o7.rt;
import o7.sd0;
import utils.AdConfig;
import utils.AppUtils;

public class SingleImageExportClickListener implements View.OnClickListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageExportClickListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removing the activity's runnable from the shared static handler keeps it from running
        // again during the export.
        SingleImageEditVideoActivity.handler.removeCallbacks(activity.runnable);
        StickerView stickerView = SingleImageEditVideoActivity.stickerView;
        // The controls are hidden and the view is redrawn so the sticker handles are not left on
        // screen while the dialog is open.
        stickerView.hideControls = true;
        stickerView.invalidate();
        activity.stopPreview();
        String ffmpegCommand;
        activity.progressDialog = AppUtils.showAdProgressDialog(activity);
        // This count view is handed to SingleImageExportProgressListener at the end of the method.
        final TextView textView = activity.progressDialog.findViewById(R.id.dDiloagCount);
        textView.setVisibility(View.VISIBLE);

        // templateView has to be set before the ad request, because SingleImageNativeAdListener
        // writes the loaded ad into it.
        activity.templateView = activity.progressDialog.findViewById(R.id.my_template);

        // Build the native ad loader and request a native ad for the progress dialog
        String adUnitId = AdConfig.nativeId;
        Preconditions.checkNotNull(activity, "context cannot be null");
        n6.r_2 clientFactory = n6.t_2.f.b;
        j40 adapterCreator = new j40();
        n6.k0_2 builder = (n6.k0_2) new n6.l_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        SingleImageNativeAdListener nativeAdListener = new SingleImageNativeAdListener(activity);
        // A failure to attach the listener is only logged, and the ad request still goes ahead.
        try {
            builder.i1(new j70(nativeAdListener));
        } catch (RemoteException e) {
            de0.h("Failed to add google native ad listener", e);
        }
        r3_2 requestParcelFactory = r3_2.a;
        AdLoader adLoader;
        // If building the loader throws, a fallback AdLoader is built so the code below still has
        // a non-null loader to call.
        try {
            adLoader = new AdLoader(activity, builder.j(), requestParcelFactory);
        } catch (RemoteException e) {
            de0.e("Failed to build AdLoader.", e);
            n6.w2 emptyLoader = new n6.w2();
            adLoader = new AdLoader(activity, new n6.v2_2(emptyLoader), requestParcelFactory);
        }
        n6.f2_2 requestBuilder = new n6.f2_2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        n6.g2_2 adRequest = new n6.g2_2(requestBuilder);
        rt.c(adLoader.b);
        // Depending on two flag checks, the load is either handed to sd0.b.execute or made
        // directly here, where a RemoteException is only logged.
        if ((Boolean) bv.c.e() && (Boolean) n6.u_2.d.c.a(rt.Z7)) {
            sd0.b.execute(new h6.u_2(adLoader, adRequest));
        } else {
            try {
                adLoader.c.s3(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                de0.e("Failed to load ad.", e);
            }
        }

        // Example: with imageName frame, FFmpeg (not Java) expands %03d to read frame_000.png,
        // frame_001.png and so on from imageFolderPath.
        String framePattern = SingleImageEditVideoActivity.imageFolderPath + File.separator + SingleImageEditVideoActivity.imageName + "_%03d.png";
        // mkdirs creates any missing parents for the root and work folders. The two folders below
        // use mkdir, so they rely on their parent already existing.
        if (!AppUtils.rootFolder.exists()) {
            AppUtils.rootFolder.mkdirs();
        }

        if (!AppUtils.workFolder.exists()) {
            AppUtils.workFolder.mkdirs();
        }

        File folderToStoreImageVideo = AppUtils.imageVideoFolder;
        if (!folderToStoreImageVideo.exists()) {
            folderToStoreImageVideo.mkdir();
        }

        File folderToStoreVideo = AppUtils.videoFolder;
        if (!folderToStoreVideo.exists()) {
            folderToStoreVideo.mkdir();
        }

        String new_format = "yyyyMMdd_HHmmss";
        SimpleDateFormat format1 = new SimpleDateFormat(new_format);
        // The name only goes down to the second, so two exports in the same second get the same
        // path, and -y lets FFmpeg overwrite the earlier file.
        String formatted_date = format1.format(new Date());

        String destPath = new File(folderToStoreVideo, "Video_" + formatted_date + ".mp4").getAbsolutePath();

        File folderToStoreMusic = AppUtils.musicFile;
        // AppUtils.defaultMusicFile is used whenever musicFile does not exist on disk.
        String audioMusic = (!folderToStoreMusic.exists() ? AppUtils.defaultMusicFile : folderToStoreMusic).getAbsolutePath();

        // The bitmap is written to a file because FFmpeg reads its inputs from paths; the returned
        // path becomes input 0.
        activity.backgroundPath = AppUtils.saveBitmap(activity.bitmap, activity);

        // Input 0 is the background, and input 1 is the looped frame sequence read at 9 frames per
        // second. amovie loops the music endlessly and asetpts rebuilds its timestamps. Both video
        // inputs are scaled to videoWidth by videoHeight, the frames are overlaid at 0:0, and -t
        // 30 cuts the output at 30 seconds.
        ffmpegCommand = "-y -i " + activity.backgroundPath + " -r 9 -loop 1 -i " + framePattern + " -filter_complex " +
                "amovie=" + audioMusic + ":loop=0,asetpts=N/SR/TB[a];" +
                "[0]scale=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight + ",setsar=1[0_scalled];" +
                "[1]scale=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight + ",setsar=1[1_scalled];" +
                "[0_scalled][1_scalled]overlay=0:0" +
                " -strict experimental -map 0:v -map [a] -c:v copy -c:a aac" +
                " -c:v libx264 -t 30 -pix_fmt yuv420p " + destPath;

        // 30 * 1000 * 1000 is 30,000,000, which is 30 seconds counted in microseconds, the same
        // length as the -t 30 cut.
        FFmpegRunner.execute(ffmpegCommand, 30 * 1000 * 1000, new SingleImageExportProgressListener(activity, textView, destPath));

    }
}
