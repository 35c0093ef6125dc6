/*
 * Runs the export from the multi-image editor. It hides the sticker controls, stops the preview
 * and its queued runnable, opens an ad progress dialog and starts a native ad load for that
 * dialog's template. In the same click it then writes a list file with one line per frame folder,
 * in sorted order, and passes the file's path to the activity's createVideo. This click dismisses
 * the dialog only when writing the list fails.
 */
package app.editor;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.common.internal.Preconditions;
import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import utils.AdConfig;
import utils.AppUtils;

import n6.r3_2;

import o7.bv;
import o7.de0;
import o7.j40;
import o7.j70;
import o7.rt;
import o7.sd0;

public class MultiImageExportClickListener implements View.OnClickListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageExportClickListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onClick(View view) {
        StickerView stickerView = MultiImageEditVideoActivity.stickerView;
        // The handles are hidden and the view is redrawn before the preview stops, so the sticker
        // view stays without controls while the export runs.
        stickerView.hideControls = true;
        stickerView.invalidate();
        this.activity.stopPreview();
        // The pending preview runnable is also taken off the shared handler, so no queued preview
        // step runs after the stop.
        MultiImageEditVideoActivity.handler.removeCallbacks(this.activity.previewRunnable);
        MultiImageEditVideoActivity multiImageEditVideoActivity = this.activity;
        Objects.requireNonNull(multiImageEditVideoActivity);
        // The dialog and its template view are stored on the activity, where the ad-loaded
        // listener and the IOException path below reach them.
        multiImageEditVideoActivity.adDialog = AppUtils.showAdProgressDialog(multiImageEditVideoActivity);
        multiImageEditVideoActivity.templateView = multiImageEditVideoActivity.adDialog.findViewById(R.id.my_template);

        // Load a native ad for the dialog's template
        String nativeId = AdConfig.nativeId;
        Preconditions.checkNotNull(multiImageEditVideoActivity, "context cannot be null");
        n6.r_2 client = n6.t_2.f.b;
        j40 adapterCreator = new j40();
        Objects.requireNonNull(client);
        n6.s_2 builderFactory = new n6.l_2(client, multiImageEditVideoActivity, nativeId, adapterCreator);
        n6.k0_2 builder = (n6.k0_2) builderFactory.d(multiImageEditVideoActivity, false);
        // A RemoteException here is only logged, and the loader is still built without that
        // listener having been added.
        try {
            builder.i1(new j70(new MultiImageAdLoadedListener(multiImageEditVideoActivity)));
        } catch (RemoteException e) {
            de0.h("Failed to add google native ad listener", e);
        }
        r3_2 parcel = r3_2.a;
        AdLoader adLoader;
        // If building from the builder throws RemoteException, a fallback loader is made so the
        // code below always has a non-null adLoader.
        try {
            adLoader = new AdLoader(multiImageEditVideoActivity, builder.j(), parcel);
        } catch (RemoteException e) {
            de0.e("Failed to build AdLoader.", e);
            adLoader = new AdLoader(multiImageEditVideoActivity, new n6.v2_2(new n6.w2()), parcel);
        }
        n6.f2_2 requestBuilder = new n6.f2_2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        n6.g2_2 request = new n6.g2_2(requestBuilder);
        rt.c(adLoader.b);
        // Depending on the two flag checks, the load is either handed to execute() or made on this
        // thread, where a RemoteException is only logged.
        if ((Boolean) bv.c.e() && (Boolean) n6.u_2.d.c.a(rt.Z7)) {
            sd0.b.execute(new h6.u_2(adLoader, request));
        } else {
            try {
                adLoader.c.s3(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e) {
                de0.e("Failed to load ad.", e);
            }
        }

        // Write the list of frame folders and build the video from it
        File[] frameDirs = AppUtils.framesDir.listFiles();
        // Arrays.asList is backed by the array, so this sorts frameDirs in place by path name;
        // "frame_10" sorts before "frame_2", while "frame_02" sorts before "frame_10".
        Collections.sort(Arrays.asList(frameDirs));
        try {
            File file = AppUtils.outputDir;
            // If the directory cannot be made, opening the FileWriter below throws IOException,
            // which the catch handles.
            if (!file.exists()) {
                file.mkdir();
            }
            File listFile = new File(file, "cn1.txt");
            // Any earlier list is removed, and the FileWriter then creates the file anew.
            if (listFile.exists()) {
                listFile.delete();
            }
            FileWriter fileWriter = new FileWriter(listFile);
            for (File frameDir : frameDirs) {
                // Plain concatenation, so %02d is written literally: a folder /x/frames/a gives
                // the line file '/x/frames/a/img%02d.jpg'.
                fileWriter.append("file '" + frameDir.getAbsolutePath() + "/img%02d.jpg'\n");
                Log.e("", "");
            }
            fileWriter.flush();
            fileWriter.close();
            // The video is built only after the list is flushed and closed; an IOException skips
            // the build and closes the dialog, as a failed build does.
            multiImageEditVideoActivity.createVideo(listFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.dismissDialog(multiImageEditVideoActivity.adDialog);
        }
    }
}
