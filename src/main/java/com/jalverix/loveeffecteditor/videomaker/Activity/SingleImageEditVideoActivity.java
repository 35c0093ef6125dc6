package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import java.util.ArrayList;

import model.EditSettings;

/**
 * Single-photo video: a theme animation over one photo, with overlays, stickers, text and music.
 */
public class SingleImageEditVideoActivity extends AppCompatActivity {

    public static StickerView stickerView;
    public static Handler handler = new Handler(Looper.getMainLooper());
    // The theme's frame sequence: imageFolderPath/imageName_%03d.png.
    public static String imageFolderPath;
    public static String imageName;

    // The preview loop posted on handler.
    public Runnable runnable;

    public View editTab;
    public View mainTab;
    public View overlayTab;
    public View loadingLayout;

    public boolean isPlaying;
    public EditSettings intentData;
    public int selectedPosition;
    public String[] stickerPaths;
    // Asset paths; overlayPaths[0] is "none".
    public String[] overlayPaths;
    public Bitmap bitmap;
    public String backgroundPath;

    public Dialog progressDialog;
    public TemplateView templateView;
    public v6.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void selectTab(SingleImageEditVideoActivity activity, View tab) {
    }

    // null removes the overlay.
    public static void setOverlay(SingleImageEditVideoActivity activity, Bitmap overlay) {
    }

    public void openEditor() {
    }

    public void applyChanges() {
    }

    // Marks the theme at selectedPosition.
    public void updateSelection(ArrayList items) {
    }

    public void stopPreview() {
    }

    public void pausePlayer() {
    }

    public void stopMusic() {
    }
}
