/*
 * Edits one bitmap from MyApplication.bitmapList, chosen by the "position" extra. The current
 * result lives in photo and changes only through setPhoto: filter taps, rotate and the crop result
 * all replace it. Save and crop write it back into bitmapList at imagePosition. Tabs and options
 * share one highlight rule in mark, and filters load on a FilterLoadTask thread behind
 * progressDialog.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.util.Arrays;

import app.editor.FilterLoadTask;
import app.editor.ImageCropClickListener;
import app.editor.ImageEditActionClickListener;
import app.editor.ImageEditAdListener;
import app.editor.ImageEditBackClickListener;
import app.editor.ImageEditDoneClickListener;
import app.editor.ImageEditItemListener;
import app.editor.ImageEditSaveClickListener;
import app.editor.ImageEditStickerClickListener;
import app.editor.ImageEditToTextListener;
import app.editor.ImageRotateClickListener;
import model.EditSettings;
import utils.AdConfig;
import utils.AppUtils;
import utils.IntentHelper;
import utils.ItemClickAdapter;

/**
 * Photo editor: filters, crop, rotate, stickers and text on one picked image.
 */
public class ImageEditActivity extends AppCompatActivity {

    /**
     * Static: each onCreate points it at the newest screen's view, and it keeps that view until
     * replaced.
     */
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

    /**
     * Copied from EditSettings.fromEditor of the launching intent.
     */
    public boolean isSingleImage;
    // Index of the edited image in MyApplication.bitmapList.
    public int imagePosition;
    /**
     * The bitmap first shown; later edits replace photo, not this field.
     */
    public Bitmap sourceBitmap;
    public RecyclerView filterList;
    public Dialog progressDialog;
    /**
     * Asset paths shown in the sticker list through ItemClickAdapter.
     */
    public String[] stickerPaths = {"stickers/sticker_0.png", "stickers/sticker_1.png", "stickers/sticker_2.png"};

    // The photo as edited so far, shown under the stickers.
    public Bitmap photo;
    public ImageView photoView;
    public RecyclerView stickerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // The intent must carry an EditSettings under mIntentData; without it the cast yields null
        // and reading fromEditor throws.
        isSingleImage = ((EditSettings) getIntent().getSerializableExtra("mIntentData")).fromEditor;
        // A missing position defaults to 0, the first image.
        imagePosition = getIntent().getIntExtra("position", 0);
        sourceBitmap = MyApplication.bitmapList.get(imagePosition);
        stickerView = findViewById(R.id.dStickerView);
        photoView = findViewById(R.id.dPhoto);
        editLayout = findViewById(R.id.dEditLayout);
        bottomLayout = findViewById(R.id.dBottomLayout);
        loadingLayout = findViewById(R.id.dLoading);
        stickerTab = findViewById(R.id.dSticker);
        textTab = findViewById(R.id.dText);
        cropButton = findViewById(R.id.dCrop);
        rotateButton = findViewById(R.id.dRotate);
        saveButton = findViewById(R.id.dSave);
        filterList = findViewById(R.id.dFilterList);
        stickerList = findViewById(R.id.dStickerList);
        // photoView is found above, so that lookup must come before this call.
        setPhoto(sourceBitmap);

        filterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerList.setAdapter(new ItemClickAdapter(this, Arrays.asList(stickerPaths), new ImageEditItemListener(this)));
        findViewById(R.id.dBack).setOnClickListener(new ImageEditBackClickListener(this));
        findViewById(R.id.dDone).setOnClickListener(new ImageEditDoneClickListener(this));
        stickerView.setOnClickListener(new ImageEditStickerClickListener(this));
        stickerTab.setOnClickListener(new ImageEditActionClickListener(this));
        textTab.setOnClickListener(new ImageEditToTextListener(this));
        cropButton.setOnClickListener(new ImageCropClickListener(this));
        rotateButton.setOnClickListener(new ImageRotateClickListener(this));
        saveButton.setOnClickListener(new ImageEditSaveClickListener(this));
        AdConfig.loadBanner(this, new ImageEditAdListener(this));

        // Shown before the thread starts, so the screen is covered while filter previews load.
        progressDialog = AppUtils.showProgressDialog(this);
        new Thread(new FilterLoadTask(this)).start();
    }

    /**
     * Keeps photo and the visible ImageView in step; every change of the edited image goes through
     * here.
     */
    public void setPhoto(Bitmap bitmap) {
        photo = bitmap;
        photoView.setImageBitmap(bitmap);
    }

    // The crop result (request 203): the cropped photo's file Uri.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled crops leave the photo unchanged.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            setPhoto(IntentHelper.decodeBitmap(data.getData().getPath(), false));
        }
    }

    // Marks the tab; the sticker tab shows the stickers instead of the filters.
    public static void selectTab(ImageEditActivity activity, View tab) {
        // Passing null, as selectOption does, unmarks both tabs and shows the filter list.
        mark(activity.stickerTab, tab);
        mark(activity.textTab, tab);
        // Any tab other than the sticker tab, including the text tab and null, shows the filters.
        activity.stickerList.setVisibility(tab == activity.stickerTab ? View.VISIBLE : View.GONE);
        activity.filterList.setVisibility(tab == activity.stickerTab ? View.GONE : View.VISIBLE);
    }

    // Marks the option and does it: rotate turns the photo 90 degrees; save (and crop, which
    // starts from it) keeps the photo as edited so far in bitmapList.
    public static void selectOption(ImageEditActivity activity, View option) {
        // Clears the tab marks first so only one control across both rows looks chosen.
        selectTab(activity, null);
        mark(activity.cropButton, option);
        mark(activity.rotateButton, option);
        mark(activity.saveButton, option);
        if (option == activity.rotateButton) {
            // Turning 90 degrees swaps the sides: a 1080 by 720 photo becomes 720 by 1080, with
            // filtering on for the resampled pixels.
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap photo = activity.photo;
            activity.setPhoto(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true));
        } else {
            // Replaces the list entry at imagePosition, so ArrangeImageActivity's grid shows the
            // edit once that cell rebinds.
            MyApplication.bitmapList.set(activity.imagePosition, activity.photo);
        }
    }

    static void mark(View view, View chosen) {
        // When crop is chosen, crop becomes selected and light gray while rotate and save are
        // cleared to transparent.
        view.setSelected(view == chosen);
        view.setBackgroundColor(view == chosen ? Color.LTGRAY : Color.TRANSPARENT);
    }
}
