/*
 * Copies every theme listed in AppUtils.themeNames from the app's assets into AppUtils.thumbsDir
 * as image files. For each theme it writes the asset thumb.jpg as a JPEG. It then lists the
 * theme's two frame folders into the activity's firstAssetPaths and secondAssetPaths and
 * re-encodes each frame as a numbered PNG in a matching folder. Both lists are replaced for each
 * theme, so after run() they hold only the last theme's paths. Write errors are printed and the
 * loop goes on with the next file.
 */
package app.editor;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverix.loveeffecteditor.videomaker.Activity.HomeActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import helpers.ViewUtils;
import utils.AppUtils;
import utils.IntentHelper;

public class ThemeAssetExtractor implements Runnable {

    public final HomeActivity activity;

    public ThemeAssetExtractor(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < AppUtils.themeNames.length; i++) {
            FileOutputStream stream;
            // Fresh lists per theme keep frames of earlier themes from being written again under
            // this theme's folders.
            activity.firstAssetPaths = new ArrayList();
            activity.secondAssetPaths = new ArrayList();
            String themeName = AppUtils.themeNames[i];
            AppCompatActivity baseActivity = activity;
            Bitmap thumbnail = IntentHelper.loadBitmap(baseActivity, themeName + "/thumb.jpg");
            Objects.requireNonNull(baseActivity);
            File thumbsDir = AppUtils.thumbsDir;
            boolean exists = thumbsDir.exists();
            if (!exists) {
                thumbsDir.mkdirs();
            }
            // The thumbnail ends up at thumbsDir/<theme>/<name from R.string.theme_img_name>;
            // missing folders are created, and an old file is deleted before writing at JPEG
            // quality 100.
            File file = new File(thumbsDir, themeName);
            exists = file.exists();
            if (!exists) {
                file.mkdirs();
            }
            file = new File(file, baseActivity.getResources().getString(R.string.theme_img_name));
            try {
                if (file.exists()) {
                    file.delete();
                }
                stream = new FileOutputStream(file);
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                String assetPath;
                // Frame folders repeat the theme name with a suffix, so a theme t is read from
                // t/t1 and t/t2; AssetManager.list gives bare names, hence the prefix. One try
                // covers both listings, so a failure on the first leaves the second list empty.
                for (String entry : activity.getAssets().list(themeName + "/" + themeName + "1")) {
                    assetPath = themeName + "/" + themeName + "1" + File.separator + entry;
                    System.out.println("SB1== " + assetPath);
                    activity.firstAssetPaths.add(assetPath);
                }
                for (String entry : activity.getAssets().list(themeName + "/" + themeName + "2")) {
                    assetPath = themeName + "/" + themeName + "2" + File.separator + entry;
                    System.out.println("SB2== " + assetPath);
                    activity.secondAssetPaths.add(assetPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each frame is loaded by its asset path and written into the folder
            // ViewUtils.joinPath builds from the theme name and 1; the directory checks repeat for
            // every frame but only create folders on the first pass.
            for (int frame = 0; frame < activity.firstAssetPaths.size(); frame++) {
                Bitmap frameBitmap = IntentHelper.loadBitmap(activity, (String) activity.firstAssetPaths.get(frame));
                Objects.requireNonNull(activity);
                exists = thumbsDir.exists();
                if (!exists) {
                    thumbsDir.mkdirs();
                }
                File frameFile = new File(thumbsDir, ViewUtils.joinPath(themeName, "/", themeName, "1"));
                exists = frameFile.exists();
                if (!exists) {
                    frameFile.mkdirs();
                }
                // String.format fills the pattern from ViewUtils.formatName with the frame's list
                // index; with the %03d of the suffix, index 7 is written as 007, so files sort in
                // listing order.
                frameFile = new File(frameFile, String.format(ViewUtils.formatName(themeName, "_%03d.png"), frame));
                try {
                    if (frameFile.exists()) {
                        frameFile.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(frameFile);
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The second frame folder is handled the same way, writing into the output folder
            // built with 2 and numbering again from 000.
            for (int frame = 0; frame < activity.secondAssetPaths.size(); frame++) {
                Bitmap frameBitmap = IntentHelper.loadBitmap(activity, (String) activity.secondAssetPaths.get(frame));
                Objects.requireNonNull(activity);
                exists = thumbsDir.exists();
                if (!exists) {
                    thumbsDir.mkdirs();
                }
                File frameFile = new File(thumbsDir, ViewUtils.joinPath(themeName, "/", themeName, "2"));
                exists = frameFile.exists();
                if (!exists) {
                    frameFile.mkdirs();
                }
                frameFile = new File(frameFile, String.format(ViewUtils.formatName(themeName, "_%03d.png"), frame));
                try {
                    if (frameFile.exists()) {
                        frameFile.delete();
                    }
                    stream = new FileOutputStream(frameFile);
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
