package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * My creations: lists the saved videos; a tap opens one in ShareVideoActivity.
 */
public class MyCreationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
