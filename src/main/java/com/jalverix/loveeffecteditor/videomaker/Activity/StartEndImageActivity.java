/*
 * Lets the user pick an intro image and an outro image for the slideshow from strips of asset
 * images. Tapping either card goes through a listener to selectImage, which opens the matching
 * strip and marks the card. Taps inside a strip go to that strip's own listener, and Done and Back
 * have theirs. The chosen indices are static, so they outlive this screen.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.util.Arrays;

import app.editor.StartEndBackClickListener;
import app.editor.StartEndDoneClickListener;
import app.editor.StartEndFirstClickListener;
import app.editor.StartEndImagePickListener;
import app.editor.StartEndImageSelectListener;
import app.editor.StartEndSecondClickListener;
import utils.IntentHelper;
import utils.ItemClickAdapter;

/**
 * Chooses the intro (start) and outro (end) frames of the slideshow.
 */
public class StartEndImageActivity extends AppCompatActivity {

    /**
     * Static and 0, the "none" entry, until something sets them; the values carry over between
     * instances.
     */
    public static int startIndex;
    public static int endIndex;

    public Bitmap startBitmap;
    public Bitmap endBitmap;
    // Asset paths; index 0 is "none".
    public String[] startFrames = {"start/start_0.jpg", "start/start_1.jpg", "start/start_2.jpg"};
    public String[] endFrames = {"end/end_0.jpg", "end/end_1.jpg", "end/end_2.jpg"};

    public ImageView startImage;
    public ImageView endImage;
    // VISIBLE when that frame is used.
    public View startLayout;
    public View endLayout;
    public View firstImageView;
    public View firstAddView;
    public View secondImageView;
    public View secondAddView;
    public View loadingView;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_end);
        startImage = findViewById(R.id.dStartImage);
        endImage = findViewById(R.id.dEndImage);
        firstImageView = findViewById(R.id.dFirstCard);
        firstAddView = findViewById(R.id.dFirstAdd);
        secondImageView = findViewById(R.id.dSecondCard);
        secondAddView = findViewById(R.id.dSecondAdd);
        loadingView = findViewById(R.id.dLoading);
        contentView = findViewById(R.id.dContent);
        // frameList returns the RecyclerView itself, kept as the panel that selectImage makes
        // visible.
        startLayout = frameList(R.id.dStartList, startFrames, new StartEndImageSelectListener(this));
        endLayout = frameList(R.id.dEndList, endFrames, new StartEndImagePickListener(this));
        // Until one is picked, a chosen card uses its entry 0.
        startBitmap = IntentHelper.loadBitmap(this, startFrames[0]);
        endBitmap = IntentHelper.loadBitmap(this, endFrames[0]);

        firstImageView.setOnClickListener(new StartEndFirstClickListener(this));
        secondImageView.setOnClickListener(new StartEndSecondClickListener(this));
        findViewById(R.id.dDone).setOnClickListener(new StartEndDoneClickListener(this));
        findViewById(R.id.dBack).setOnClickListener(new StartEndBackClickListener(this));
    }

    // A horizontal list of the frames; a tap goes to listener.
    public RecyclerView frameList(int id, String[] frames, ItemClickAdapter.OnItemClickListener listener) {
        // id must name a RecyclerView in this layout.
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each strip shows its asset paths in array order, so a tapped position indexes the same
        // array.
        list.setAdapter(new ItemClickAdapter(this, Arrays.asList(frames), listener));
        return list;
    }

    // Opens the card's frame list and marks the card chosen.
    public static void selectImage(StartEndImageActivity activity, View imageView, View addView) {
        (imageView == activity.firstImageView ? activity.startLayout : activity.endLayout).setVisibility(View.VISIBLE);
        addView.setVisibility(View.GONE);
        // The card is marked with the accent colour; nothing in this class removes the mark.
        imageView.setBackgroundResource(R.color.accent);
    }
}
