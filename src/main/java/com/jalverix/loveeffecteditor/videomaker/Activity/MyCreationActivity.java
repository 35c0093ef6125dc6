/*
 * Lists the .mp4 files in AppUtils.videoFolder, newest first by modification time, as paths in a
 * two-column grid. MyCreationItemListener is handed the same items list and adapter as the grid. A
 * banner ad is loaded too.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapter.CreationAdapter;
import app.editor.MyCreationAdListener;
import app.editor.MyCreationItemListener;
import utils.AdConfig;
import utils.AppUtils;

/**
 * My creations: lists the saved videos; a tap opens one in ShareVideoActivity.
 */
public class MyCreationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // The exported mp4 files, newest first.
        File[] files = AppUtils.videoFolder.listFiles((dir, name) -> name.endsWith(".mp4"));
        // Comparing b before a gives descending order, so the most recently changed file comes
        // first.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<String> items = new ArrayList<>();
        for (File file : files) {
            items.add(file.getAbsolutePath());
        }
        CreationAdapter adapter = new CreationAdapter(items, this);
        // The listener shares this items list and adapter with the grid itself.
        adapter.listener = new MyCreationItemListener(this, items, adapter);
        RecyclerView recycler = findViewById(R.id.dCreationRecycle);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(adapter);
        AdConfig.loadBanner(this, new MyCreationAdListener(this));
    }
}
