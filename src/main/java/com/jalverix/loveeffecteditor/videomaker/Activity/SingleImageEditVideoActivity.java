/*
 * Previews one photo as a video: a looping theme animation is drawn over the photo while music
 * plays, with tabs for themes, stickers and overlays. onCreate binds the views and gives each list
 * and button a listener class built with this activity, and those listeners call back into the
 * public methods and fields here. The static handler, stickerView and frame-sequence path are
 * shared through the class. The preview loop reads imageFolderPath and imageName on every tick, so
 * updateSelection sets them before it posts the loop. onResume starts the loop and the music, and
 * onPause stops both.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import adapter.ItemListAdapter;
import app.editor.SingleImageActionClickListener;
import app.editor.SingleImageAdListener;
import app.editor.SingleImageBackClickListener;
import app.editor.SingleImageBitmapItemListener;
import app.editor.SingleImageEditClickListener;
import app.editor.SingleImageEditSelectClickListener;
import app.editor.SingleImageEditTabClickListener;
import app.editor.SingleImageEditTextClickListener;
import app.editor.SingleImageEffectClickListener;
import app.editor.SingleImageEffectItemListener;
import app.editor.SingleImageExportClickListener;
import app.editor.SingleImageMusicClickListener;
import app.editor.SingleImageSelectListener;
import app.editor.SingleImageUpdateClickListener;
import model.EditSettings;
import utils.AdConfig;
import utils.AppUtils;
import utils.IntentHelper;
import utils.ItemClickAdapter;

/**
 * Single-photo video: a theme animation over one photo, with overlays, stickers, text and music.
 */
public class SingleImageEditVideoActivity extends AppCompatActivity {

    /**
     * Static and reassigned by each onCreate, so it always points at the sticker layer of the
     * newest instance.
     */
    public static StickerView stickerView;
    /**
     * Main-thread handler that runs the preview loop; being static, every instance posts to the
     * same one.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    // The theme's frame sequence: imageFolderPath/imageName_%03d.png.
    public static String imageFolderPath;
    public static String imageName;

    // The preview loop posted on handler: the theme's frames over the photo in turn, 9 a second.
    public Runnable runnable = new Runnable() {
        // Number of the next frame file to show. It starts at 0 and keeps its value across theme
        // changes, because updateSelection only reposts this same runnable.
        int frame;

        @Override
        public void run() {
            // Builds a zero-padded three-digit name, so theme "heart" at frame 7 gives
            // heart_007.png, then advances the counter; Locale.US keeps the digits ASCII.
            File file = new File(imageFolderPath, String.format(Locale.US, "%s_%03d.png", imageName, frame++));
            // Past the last frame, frame 000 is shown again and the counter goes to 1. With files
            // 000 to 002 the order is 000, 001, 002, 000, 001, and so on.
            if (!file.exists()) {
                frame = 1;
                file = new File(imageFolderPath, imageName + "_000.png");
            }
            // Each tick decodes from disk; if even the 000 file can't be decoded, decodeFile
            // returns null and the frame view is cleared.
            frameView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            // 111 ms between ticks gives about 9 frames a second; the loop goes on until something
            // calls removeCallbacks.
            handler.postDelayed(this, 111);
        }
    };

    public View editTab;
    public View mainTab;
    public View overlayTab;
    public View loadingLayout;

    public boolean isPlaying;
    public EditSettings intentData;
    /**
     * Index into the theme list read by updateSelection; it starts at 0, so the first theme shows
     * when the screen opens.
     */
    public int selectedPosition;
    public String[] stickerPaths = {"stickers/sticker_0.png", "stickers/sticker_1.png", "stickers/sticker_2.png"};
    // Asset paths; overlayPaths[0] is "none".
    public String[] overlayPaths = {"overlays/overlay_0.png", "overlays/overlay_1.png", "overlays/overlay_2.png"};
    // The photo with overlay and stickers, as exported.
    public Bitmap bitmap;
    public String backgroundPath;

    public Dialog progressDialog;
    public TemplateView templateView;
    public NativeAd nativeAd;

    public View editLayout;
    public ImageView overlayView;
    public ImageView frameView;
    public ItemListAdapter themeAdapter;
    public RecyclerView themeList, stickerList, overlayList;
    // Plays the music during the preview.
    public MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_image_edit);
        intentData = (EditSettings) getIntent().getSerializableExtra("mIntentData");
        // Reads the first picked photo, so MyApplication.bitmapList must hold at least one bitmap
        // before this screen opens.
        bitmap = MyApplication.bitmapList.get(0);
        ((ImageView) findViewById(R.id.dPhoto)).setImageBitmap(bitmap);
        stickerView = findViewById(R.id.dStickerView);
        editLayout = findViewById(R.id.dEditLayout);
        overlayView = findViewById(R.id.dOverlay);
        frameView = findViewById(R.id.dFrame);
        loadingLayout = findViewById(R.id.dLoading);
        mainTab = findViewById(R.id.dThemes);
        editTab = findViewById(R.id.dStickers);
        overlayTab = findViewById(R.id.dOverlays);
        themeList = list(R.id.dThemeList);
        stickerList = list(R.id.dStickerList);
        overlayList = list(R.id.dOverlayList);

        // One list is shared by the adapter and the select listener, so an index from either means
        // the same theme.
        ArrayList<String> themes = new ArrayList<>(Arrays.asList(AppUtils.themeNames));
        themeAdapter = new ItemListAdapter(themes, this, new SingleImageSelectListener(this, themes));
        themeList.setAdapter(themeAdapter);
        stickerList.setAdapter(new ItemClickAdapter(this, Arrays.asList(stickerPaths), new SingleImageBitmapItemListener(this)));
        overlayList.setAdapter(new ItemClickAdapter(this, Arrays.asList(overlayPaths), new SingleImageEffectItemListener(this)));
        findViewById(R.id.dBack).setOnClickListener(new SingleImageBackClickListener(this));
        findViewById(R.id.dExport).setOnClickListener(new SingleImageExportClickListener(this));
        mainTab.setOnClickListener(new SingleImageEditSelectClickListener(this));
        editTab.setOnClickListener(new SingleImageActionClickListener(this));
        overlayTab.setOnClickListener(new SingleImageEditTabClickListener(this));
        findViewById(R.id.dText).setOnClickListener(new SingleImageEditTextClickListener(this));
        findViewById(R.id.dEffect).setOnClickListener(new SingleImageEffectClickListener(this));
        findViewById(R.id.dMusic).setOnClickListener(new SingleImageMusicClickListener(this));
        findViewById(R.id.dEditPhoto).setOnClickListener(new SingleImageEditClickListener(this));
        findViewById(R.id.dApply).setOnClickListener(new SingleImageUpdateClickListener(this));
        AdConfig.loadBanner(this, new SingleImageAdListener(this));
        // Opens on the themes tab with the first theme, which also posts the loop; onResume then
        // removes and reposts it.
        selectTab(this, mainTab);
        updateSelection(themes);
    }

    private RecyclerView list(int id) {
        RecyclerView list = findViewById(id);
        // Horizontal, not reversed, for all three strips.
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        return list;
    }

    // Back from the music, text or effect screens: the preview and music go on.
    @Override
    protected void onResume() {
        super.onResume();
        loadingLayout.setVisibility(View.GONE);
        isPlaying = true;
        // Removes any pending tick first so that two loops never run together, which would double
        // the frame rate.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
        try {
            // Builds a fresh MediaPlayer on each resume; onPause releases the previous one through
            // stopMusic, so at most one is playing.
            player = new MediaPlayer();
            // Plays the chosen music if its file exists, or else the default track.
            player.setDataSource((AppUtils.musicFile.exists() ? AppUtils.musicFile : AppUtils.defaultMusicFile).getPath());
            player.setLooping(true);
            // prepare is synchronous, so start can follow at once.
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Any failure only leaves the preview silent; player stays assigned and is still
            // released in onPause.
            Log.w("SingleImageEdit", "no music", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the loop, then frees the player; the next onResume starts both again.
        pausePlayer();
        stopMusic();
    }

    // Marks the tab and shows its list: themes (main), stickers (edit) or overlays.
    public static void selectTab(SingleImageEditVideoActivity activity, View tab) {
        // tabs[i] and lists[i] pair up by index, so both arrays must keep the same order; a view
        // that is not one of the tabs hides all three lists.
        View[] tabs = {activity.mainTab, activity.editTab, activity.overlayTab};
        View[] lists = {activity.themeList, activity.stickerList, activity.overlayList};
        for (int i = 0; i < 3; i++) {
            tabs[i].setBackgroundColor(tabs[i] == tab ? Color.LTGRAY : Color.TRANSPARENT);
            lists[i].setVisibility(tabs[i] == tab ? View.VISIBLE : View.GONE);
        }
    }

    // null removes the overlay.
    public static void setOverlay(SingleImageEditVideoActivity activity, Bitmap overlay) {
        activity.overlayView.setImageBitmap(overlay);
    }

    // Back to the photo editor with the photo.
    public void openEditor() {
        // A fresh settings object with only fromEditor set is passed to ImageEditActivity.
        EditSettings settings = new EditSettings();
        settings.fromEditor = true;
        IntentHelper.openActivity(this, ImageEditActivity.class, true, settings, true);
    }

    // Takes the photo with its overlay and stickers (without the theme frame) as the video's picture.
    public void applyChanges() {
        // Hides the sticker handles so they are not captured in the bitmap.
        stickerView.hideControls = true;
        // INVISIBLE keeps the layout size, so the capture has the preview's bounds while the theme
        // frame is left out.
        frameView.setVisibility(View.INVISIBLE);
        bitmap = AppUtils.viewToBitmap(editLayout);
        frameView.setVisibility(View.VISIBLE);
    }

    // Marks the theme at selectedPosition, points the frame sequence at it and restarts the preview.
    public void updateSelection(ArrayList items) {
        // selectedPosition must be a valid index into items, which holds theme names.
        String theme = (String) items.get(selectedPosition);
        // Theme "heart", for example, gives thumbsDir/heart/heart1, which the loop reads as
        // heart_000.png, heart_001.png and so on.
        imageFolderPath = new File(AppUtils.thumbsDir, theme + "/" + theme + "1").getAbsolutePath();
        imageName = theme;
        // The adapter marks its selectedPosition item; a full refresh redraws both the old mark
        // and the new one.
        themeAdapter.selectedPosition = selectedPosition;
        themeAdapter.notifyDataSetChanged();
        // Restarts the loop at once so the new theme shows without waiting for the pending tick.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    // Stops the preview before the export and takes the picture to export.
    public void stopPreview() {
        // Stops the loop first so no frame is swapped in while applyChanges captures the view.
        handler.removeCallbacks(runnable);
        applyChanges();
    }

    public void pausePlayer() {
        handler.removeCallbacks(runnable);
    }

    public void stopMusic() {
        // The null check covers a call before onResume has made a player; setting it to null
        // afterwards makes a second call do nothing.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
