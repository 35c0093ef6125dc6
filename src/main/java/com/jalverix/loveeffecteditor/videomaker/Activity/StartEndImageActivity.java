package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chooses the intro (start) and outro (end) frames of the slideshow.
 */
public class StartEndImageActivity extends AppCompatActivity {

    public static int startIndex;
    public static int endIndex;

    public Bitmap startBitmap;
    public Bitmap endBitmap;
    // Asset paths; index 0 is "none".
    public String[] startFrames;
    public String[] endFrames;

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
    }

    public static void selectImage(StartEndImageActivity activity, View imageView, View addView) {
    }
}
