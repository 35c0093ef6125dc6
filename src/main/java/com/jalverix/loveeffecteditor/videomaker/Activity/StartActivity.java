package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: the "more apps" menu from the config and the way on to Home.
 */
public class StartActivity extends AppCompatActivity {

    public v6.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
