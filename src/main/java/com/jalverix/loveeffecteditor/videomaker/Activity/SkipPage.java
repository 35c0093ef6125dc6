package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher page: fetches the app config, then opens the start screen.
 */
public class SkipPage extends AppCompatActivity {

    // Gets 1 (config parsed), 2 (bad JSON) or 3 (null pointer) from AdConfigParseRunnable.
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
