/*
 * Launcher screen that posts a config request and then moves on to StartActivity once the parse
 * reports back. The request goes on the app's shared Volley queue, so onCreate returns without
 * waiting. AdConfigCallback and AdConfigErrorListener get this activity, and the main-thread
 * handler made here hears the outcome.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.util.ArrayList;

import app.editor.AdConfigCallback;
import app.editor.AdConfigErrorListener;
import app.editor.PackageParamsRequest;
import utils.IntentHelper;

/**
 * Launcher page: fetches the app config, then opens the start screen.
 */
public class SkipPage extends AppCompatActivity {

    // Gets 1 (config parsed), 2 (bad JSON) or 3 (null pointer) from AdConfigParseRunnable.
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_page);

        // Whatever the parse reports, the start screen opens and this page closes.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message code is ignored, and this page stays open.
                if (msg.what >= 1 && msg.what <= 3) {
                    IntentHelper.openActivity(SkipPage.this, StartActivity.class, true, null, true);
                }
            }
        };
        // The config address is base + "/config"; the base is the setting videomaker.server.
        PackageParamsRequest request = new PackageParamsRequest(this, Request.Method.POST, System.getProperty("videomaker.server") + "/config", new AdConfigCallback(this, new ArrayList()), new AdConfigErrorListener(this));
        // The handler is created before the request is queued, so it exists before any reply can
        // arrive.
        MyApplication.getInstance().getRequestQueue().add(request);
    }
}
