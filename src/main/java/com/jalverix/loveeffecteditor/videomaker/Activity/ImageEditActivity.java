package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;

/**
 * Photo editor: filters, crop, rotate, stickers and text on one picked image.
 */
public class ImageEditActivity extends AppCompatActivity {

    public static StickerView stickerView;

    public View stickerTab;
    public View textTab;
    public View cropButton;
    public View rotateButton;
    public View saveButton;
    public View bottomLayout;
    public View loadingLayout;
    // Captured as the edited image.
    public View editLayout;

    public boolean isSingleImage;
    // Index of the edited image in MyApplication.bitmapList.
    public int imagePosition;
    public Bitmap sourceBitmap;
    public RecyclerView filterList;
    public Dialog progressDialog;
    public String[] stickerPaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePosition = getIntent().getIntExtra("position", 0);
    }

    public static void selectTab(ImageEditActivity activity, View tab) {
    }

    public static void selectOption(ImageEditActivity activity, View option) {
    }
}
