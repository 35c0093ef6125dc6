package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import java.util.ArrayList;

import model.EditSettings;
import utils.ItemClickAdapter;

/**
 * Slideshow editor: transitions, frames, stickers, text, effects, preview, music and export.
 */
public class MultiImageEditVideoActivity extends AppCompatActivity {

    public static StickerView stickerView;
    public static Handler handler = new Handler(Looper.getMainLooper());
    // True for the transition positions 0 and 19.
    public static boolean isDefaultTransition;
    public static boolean isPreviewReady;
    public static boolean transitionChanged;

    public Runnable previewRunnable;

    public View activeLayout;
    public View editOption;
    public View imageOption;
    public View refreshButton;
    public View playButton;
    // GONE once the image processing is done.
    public View progressLayout;
    public View loadingView;

    public RecyclerView.Adapter adapter;
    public ItemClickAdapter transitionAdapter;
    public int transitionPosition;
    public int currentPosition;

    public TextView timeText;
    public SeekBar seekBar;
    public boolean isPlaying;

    public EditSettings editSettings;
    // Slideshow frames; frameList.size() / frameRate is the length in seconds.
    public ArrayList<String> frameList = new ArrayList<>();
    public int frameRate;
    // Asset paths; frames[0] is "no frame".
    public String[] frames;
    public String[] stickers;

    public Dialog adDialog;
    public TemplateView templateView;
    public v6.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Renders the frames (Play and Save).
    public void createVideo() {
    }

    // Export: concatListPath is outputDir/cn1.txt.
    public void createVideo(String concatListPath) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void restartPreview() {
    }

    public void clearPreview() {
    }

    public void stopPlayback() {
    }

    public void hideLayout(View panel) {
    }

    public void selectOption(View option) {
    }

    // null removes the frame.
    public void setFrame(Bitmap frame) {
    }
}
