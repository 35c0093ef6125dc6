/*
 * Start screen that lists the menu items in MyApplication.apiList, has a button on to HomeActivity
 * and loads a native ad in the background. The list is read once in onCreate, so it shows whatever
 * apiList holds when the screen opens. Taps on items go to StartActivityListener.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import adapters.MenuAdapter;
import app.editor.StartActivityListener;
import app.editor.StartAdLoadedListener;
import model.EditSettings;
import utils.AdConfig;
import utils.IntentHelper;

/**
 * Start screen: the "more apps" menu from the config and the way on to Home.
 */
public class StartActivity extends AppCompatActivity {

    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        RecyclerView menuRecycler = findViewById(R.id.dMenuRecycle);
        // A vertical list, unlike the horizontal strips of the editors.
        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        menuRecycler.setAdapter(new MenuAdapter(MyApplication.apiList, this, new StartActivityListener(this)));

        findViewById(R.id.dStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands Home a new, empty EditSettings.
                IntentHelper.openActivity(StartActivity.this, HomeActivity.class, true, new EditSettings(), false);
            }
        });
        // The ad loads asynchronously, and StartAdLoadedListener gets this activity for the
        // result.
        AdConfig.loadNativeAd(this, new StartAdLoadedListener(this));
    }
}
