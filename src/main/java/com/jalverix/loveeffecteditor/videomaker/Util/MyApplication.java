/*
 * Holds app-wide state in static fields and exposes the application object as a global context.
 * The static initializer loads a bundled native library when the class is first loaded, before
 * onCreate runs. onCreate then records the instance and prepares the app folders through
 * AppUtils.init. getInstance and getContext return null until onCreate has run; the Volley queue
 * is created on the first getRequestQueue call and reused afterwards.
 */
package com.jalverix.loveeffecteditor.videomaker.Util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import model.ApiEntry;
import model.EffectItem;
import utils.AppUtils;

/**
 * The application: state shared by the screens, and the network request queue.
 */
public class MyApplication extends Application {
    public static String TAG = "MyApplication";

    // "More apps" entries from the app config
    public static ArrayList<ApiEntry> apiList = new ArrayList<>();
    // Effects offered by the server (cached once fetched)
    public static ArrayList<EffectItem> effectItems = new ArrayList<>();
    public static boolean effectDownloaded;
    // The picked photos, in order
    public static ArrayList<Bitmap> bitmapList = new ArrayList<>();
    public static boolean isSquare = true;
    // 1 square, 2 other
    public static int formatType = 1;
    /**
     * The output frame size in pixels, square by default.
     */
    public static int videoWidth = 800;
    public static int videoHeight = 800;

    private static MyApplication instance;
    private RequestQueue requestQueue;

    // The native library behind SelectEffectActivity.Effect()/Filter(). A temp copy is loaded,
    // because a library can be loaded by one class loader only.
    static {
        // Copies the library resource to a temporary file that is deleted on exit, because
        // System.load needs an absolute file path.
        try (InputStream in = MyApplication.class.getResourceAsStream("/libeffect.so")) {
            File copy = File.createTempFile("effect", ".so");
            copy.deleteOnExit();
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
        } catch (Throwable e) {
            Log.w(TAG, "native library not loaded", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any screen uses the folder fields in AppUtils.
        AppUtils.init(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
