/*
 * Starts the next screen with an EditSettings payload and decodes bitmaps from the assets or from
 * storage. Both decoding paths return null instead of throwing when an image cannot be produced.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import model.EditSettings;

/**
 * Navigation between screens, and bitmap loading.
 */
public class IntentHelper {

    /** Opens target with data in the extra "mIntentData"; finish closes the current screen. b1 is unused. */
    public static void openActivity(Activity from, Class<?> target, boolean b1, EditSettings data, boolean finish) {
        Intent intent = new Intent(from, target);
        intent.putExtra("mIntentData", data);
        // finish comes after startActivity, so the new screen has already been requested when the
        // current one closes.
        from.startActivity(intent);
        if (finish) {
            from.finish();
        }
    }

    /** Decodes an image from the assets; null if it cannot be read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            // decodeStream also returns null for data that is not an image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w("IntentHelper", "no asset " + assetPath, e);
            return null;
        }
    }

    /** Decodes an image file from storage. flag is unused. */
    public static Bitmap decodeBitmap(String filePath, boolean flag) {
        // Returns null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(filePath);
    }
}
