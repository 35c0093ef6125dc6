package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import java.util.ArrayList;

import model.EditSettings;

/**
 * Video editor: frames, effects, stickers and text over a picked video, and export.
 */
public class VideoEditActivity extends AppCompatActivity {

    public static StickerView stickerView;
    public static Handler handler = new Handler(Looper.getMainLooper());

    public Runnable runnable;
    public SimpleExoPlayer player;
    public Dialog progressDialog;

    public View actionTab;
    public View secondaryTab;
    public View textTab;

    public int effectIndex;
    // Handed to handleFailure when an ffmpeg run fails.
    public String failureSource;

    // The effect's frame sequence: imageFolderPath/imageName_%03d.png.
    public String imageFolderPath;
    public String imageName;
    // The overlay (frame and stickers), saved to overlayPath for ffmpeg.
    public Bitmap bitmap;
    public String overlayPath;
    public String videoPath;
    public EditSettings settings;
    public String[] stickerPaths;
    // Asset paths; frames[0] is "none".
    public String[] frames;

    public TemplateView templateView;
    public v6.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void selectTab(VideoEditActivity activity, View tab) {
    }

    // null removes the frame.
    public static void setFrame(VideoEditActivity activity, Bitmap frame) {
    }

    public void applyEffect(ArrayList list) {
    }

    public void handleFailure(String source) {
    }
}
