package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a saved video and shares it.
 */
public class ShareVideoActivity extends AppCompatActivity {

    public v6.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
