package com.jalverix.loveeffecteditor.videomaker.ImageCrop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Crops one image. Reads the extra "CROP_IMAGE_EXTRA_BUNDLE" (a Bundle holding the Uri
 * "CROP_IMAGE_EXTRA_SOURCE" and the CropImageOptions "CROP_IMAGE_EXTRA_OPTIONS"); started with
 * request code 203.
 */
public class CropImageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
