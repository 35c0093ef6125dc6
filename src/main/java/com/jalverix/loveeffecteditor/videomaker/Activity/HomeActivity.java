package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Home screen: unpacks the theme assets and opens each maker.
 */
public class HomeActivity extends AppCompatActivity {

    // Scratch lists of ThemeAssetExtractor (asset paths, String).
    public ArrayList firstAssetPaths;
    public ArrayList secondAssetPaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
