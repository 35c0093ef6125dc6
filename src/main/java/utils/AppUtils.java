/*
 * Fixes the app's storage layout and supplies a few dialog, file and bitmap helpers. init, run
 * from the Application's onCreate, places every folder under one root, creates the folders and
 * copies in the default song. The other file helpers depend on those fields, so calling them
 * earlier would hit null folders. The dialog helpers show a non-cancelable layout that callers
 * close with dismissDialog, and cleanUp empties the scratch folders after an export.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;

/**
 * App folders, progress dialogs and small file and bitmap helpers.
 */
public class AppUtils {
    public static File rootFolder;
    public static File workFolder;
    public static File imageVideoFolder;
    // exported videos
    public static File videoFolder;
    public static File effectDir;
    public static File tempDir;
    // theme frames
    public static File thumbsDir;
    // slideshow frames
    public static File framesDir;
    public static File outputDir;
    // the trimmed song
    public static File musicFile;
    public static File defaultMusicFile;
    // theme folders in the assets
    public static String[] themeNames = {"love", "heart"};

    /** Sets and creates the folders, and copies the default music from the assets if missing. */
    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used instead.
        rootFolder = external != null ? external : context.getFilesDir();
        workFolder = new File(rootFolder, "work");
        imageVideoFolder = new File(rootFolder, "imageVideo");
        videoFolder = new File(rootFolder, "videos");
        effectDir = new File(rootFolder, "effects");
        tempDir = new File(rootFolder, "temp");
        thumbsDir = new File(rootFolder, "thumbs");
        framesDir = new File(rootFolder, "frames");
        outputDir = new File(rootFolder, "output");
        for (File dir : new File[]{workFolder, imageVideoFolder, videoFolder, effectDir, tempDir, thumbsDir, framesDir, outputDir}) {
            // The result of mkdirs is ignored, so a folder that already exists or cannot be
            // created is left as it is.
            dir.mkdirs();
        }
        musicFile = new File(tempDir, "music.mp3");
        defaultMusicFile = new File(rootFolder, "default.mp3");
        // The song is copied only when the file is missing, so an existing file is kept.
        if (!defaultMusicFile.exists()) {
            try (InputStream in = context.getAssets().open("music/default.mp3")) {
                Files.copy(in, defaultMusicFile.toPath());
            } catch (IOException e) {
                Log.w("AppUtils", "no default music", e);
            }
        }
    }

    public static Dialog showProgressDialog(Activity activity) {
        return showDialog(activity, R.layout.dialog_progress);
    }

    /** A progress dialog that also holds the native-ad template (my_template). */
    public static Dialog showAdProgressDialog(Activity activity) {
        return showDialog(activity, R.layout.dialog_ad_progress);
    }

    private static Dialog showDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back presses and outside taps cannot close the dialog, so the caller must always close
        // it through dismissDialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissDialog(Dialog dialog) {
        // Accepts null and already-dismissed dialogs, so callers can invoke it without checking
        // first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Deletes the work files and the chosen song left by an export. */
    public static void cleanUp() {
        // videoFolder, effectDir and thumbsDir are left alone, so exported videos and effects
        // survive; musicFile lives in tempDir and is removed here.
        for (File dir : new File[]{workFolder, imageVideoFolder, framesDir, outputDir, tempDir}) {
            deleteContents(dir);
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A subfolder is emptied before it is deleted, because File.delete fails on a
            // non-empty folder; the top-level folders passed in are kept.
            deleteContents(file);
            file.delete();
        }
    }

    /** Writes the bitmap as a PNG into workFolder and returns its path. */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        workFolder.mkdirs();
        // The name comes from the current time in milliseconds, so successive saves do not
        // overwrite one another unless they fall within the same millisecond.
        File file = new File(workFolder, "img_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("AppUtils", "saveBitmap", e);
        }
        // The path is returned even when writing failed; the failure shows only in the log.
        return file.getAbsolutePath();
    }

    public static Bitmap viewToBitmap(View view) {
        // Bitmap.createBitmap rejects a zero size, so an unmeasured view yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // Captures the view as it would draw now, so flags such as StickerView.hideControls must
        // be set before the call.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Seconds as "mm:ss". */
    public static String formatTime(int seconds) {
        // For example, 125 gives "02:05"; minutes are not capped, so 6000 gives "100:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
