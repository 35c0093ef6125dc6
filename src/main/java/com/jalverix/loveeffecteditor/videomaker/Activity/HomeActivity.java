/*
 * Starts ThemeAssetExtractor on a background thread, wires four buttons that each open a screen
 * with a fresh EditSettings, and loads a banner. The slideshow and single-photo buttons open the
 * same SelectImageActivity and differ only in hideSelection.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.ArrayList;

import app.editor.HomeAdListener;
import app.editor.ThemeAssetExtractor;
import model.EditSettings;
import utils.AdConfig;
import utils.IntentHelper;

/**
 * Home screen: unpacks the theme assets and opens each maker.
 */
public class HomeActivity extends AppCompatActivity {

    // Scratch lists of ThemeAssetExtractor (asset paths, String).
    public ArrayList firstAssetPaths;
    /**
     * Both start null; nothing in this class assigns them.
     */
    public ArrayList secondAssetPaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The buttons below are wired without waiting for this thread, so a screen can open while
        // unpacking still runs.
        new Thread(new ThemeAssetExtractor(this)).start();

        findViewById(R.id.dSlideshow).setOnClickListener(new OpenListener(SelectImageActivity.class, false));
        findViewById(R.id.dSinglePhoto).setOnClickListener(new OpenListener(SelectImageActivity.class, true));
        findViewById(R.id.dVideo).setOnClickListener(new OpenListener(ActVideoGallary.class, false));
        findViewById(R.id.dMyCreation).setOnClickListener(new OpenListener(MyCreationActivity.class, false));

        AdConfig.loadBanner(this, new HomeAdListener(this));
    }

    /** Opens a maker; hideSelection true picks a single photo. */
    public class OpenListener implements View.OnClickListener {
        public final Class<?> target;
        public final boolean hideSelection;

        public OpenListener(Class<?> target, boolean hideSelection) {
            this.target = target;
            this.hideSelection = hideSelection;
        }

        @Override
        public void onClick(View view) {
            EditSettings settings = new EditSettings();
            settings.hideSelection = hideSelection;
            // Each tap builds its own EditSettings, so settings from one open never carry into the
            // next.
            IntentHelper.openActivity(HomeActivity.this, target, true, settings, false);
        }
    }
}
