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

/**
 * For every entry in themeNames, writes the thumbnail and both frame sets from assets into
 * thumbsDir.
 */
public class ThemeAssetExtractor implements Runnable {

    public final HomeActivity activity;

    public ThemeAssetExtractor(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < AppUtils.themeNames.length; i++) {
            FileOutputStream stream;
            // Both lists are replaced for each theme, so after run() they hold only the last
            // theme's paths.
            activity.firstAssetPaths = new ArrayList();
            activity.secondAssetPaths = new ArrayList();
            String themeName = AppUtils.themeNames[i];
            AppCompatActivity baseActivity = activity;
            // The thumbnail comes from the asset "<theme>/thumb.jpg".
            Bitmap loadBitmap = IntentHelper.loadBitmap(baseActivity, themeName + "/thumb.jpg");
            Objects.requireNonNull(baseActivity);
            File thumbsDir = AppUtils.thumbsDir;
            boolean exists = thumbsDir.exists();
            if (!exists) {
                // mkdirs also creates missing parent directories.
                thumbsDir.mkdirs();
            }
            File file = new File(thumbsDir, themeName);
            exists = file.exists();
            if (!exists) {
                file.mkdirs();
            }
            // Each theme's thumbnail is saved under thumbsDir/<theme> with the name from
            // theme_img_name. Any old copy is deleted first.
            file = new File(file, baseActivity.getResources().getString(R.string.theme_img_name));
            try {
                if (file.exists()) {
                    file.delete();
                }
                stream = new FileOutputStream(file);
                loadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (FileNotFoundException e) {
                // A write failure is only printed, and the loop goes on with the next step.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                String assetPath;
                // Frames are listed from "<theme>/<theme>1" and "<theme>/<theme>2". For example,
                // theme "x" uses "x/x1" and "x/x2".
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
                // If listing fails, paths already added stay, and the frame loops write only
                // those.
                e.printStackTrace();
            }
            for (int i2 = 0; i2 < activity.firstAssetPaths.size(); i2++) {
                HomeActivity homeActivity = activity;
                Bitmap frameBitmap = IntentHelper.loadBitmap(homeActivity, (String) homeActivity.firstAssetPaths.get(i2));
                Objects.requireNonNull(homeActivity);
                File thumbsDir2 = AppUtils.thumbsDir;
                exists = thumbsDir2.exists();
                if (!exists) {
                    thumbsDir2.mkdirs();
                }
                File file2 = new File(thumbsDir2, ViewUtils.joinPath(themeName, "/", themeName, "1"));
                exists = file2.exists();
                if (!exists) {
                    file2.mkdirs();
                }
                // %03d pads the index to three digits, so 7 becomes 007. The index follows the
                // order returned by the asset listing.
                file2 = new File(file2, String.format(ViewUtils.formatName(themeName, "_%03d.png"), new Object[]{Integer.valueOf(i2)}));
                try {
                    if (file2.exists()) {
                        file2.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Same as the first set, but read from the second list and written to the "2" folder.
            for (int i3 = 0; i3 < activity.secondAssetPaths.size(); i3++) {
                HomeActivity homeActivity = activity;
                Bitmap frameBitmap = IntentHelper.loadBitmap(homeActivity, (String) homeActivity.secondAssetPaths.get(i3));
                Objects.requireNonNull(homeActivity);
                File thumbsDir3 = AppUtils.thumbsDir;
                exists = thumbsDir3.exists();
                if (!exists) {
                    thumbsDir3.mkdirs();
                }
                File file3 = new File(thumbsDir3, ViewUtils.joinPath(themeName, "/", themeName, "2"));
                exists = file3.exists();
                if (!exists) {
                    file3.mkdirs();
                }
                file3 = new File(file3, String.format(ViewUtils.formatName(themeName, "_%03d.png"), new Object[]{Integer.valueOf(i3)}));
                try {
                    if (file3.exists()) {
                        file3.delete();
                    }
                    stream = new FileOutputStream(file3);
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
