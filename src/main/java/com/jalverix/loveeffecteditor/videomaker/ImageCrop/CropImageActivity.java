/*
 * Lets the user choose a crop region of one image and hands the result back to the caller.
 * onCreate unpacks the source Uri and the options from the intent bundle, decodes the image into
 * the CropImageView and wires the two buttons. crop() asks the view for the cut-out bitmap, saves
 * it as a PNG in the cache and returns a file Uri with RESULT_OK. Cancel, a read failure and a
 * write failure all close the screen without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.jalverix.loveeffecteditor.videomaker.ImageCrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops one image. Reads the extra "CROP_IMAGE_EXTRA_BUNDLE" (a Bundle holding the Uri
 * "CROP_IMAGE_EXTRA_SOURCE" and the CropImageOptions "CROP_IMAGE_EXTRA_OPTIONS"); started with
 * request code 203. The crop button returns the cropped image as a file Uri (the result's data).
 */
public class CropImageActivity extends AppCompatActivity {

    public CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // The bundle and both entries must be present, because they are used without null checks;
        // only the guidelines setting is taken from the options.
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        cropImageView = findViewById(R.id.dCropView);
        cropImageView.guidelines = options.guidelines;
        // The stream is closed by try-with-resources whether or not decoding succeeds; on an
        // IOException finish() is called, but the remaining setup lines still run.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e("CropImageActivity", "cannot read " + source, e);
            finish();
        }
        findViewById(R.id.dCancel).setOnClickListener(v -> finish());
        findViewById(R.id.dCropDone).setOnClickListener(v -> crop());
    }

    // Writes the cropped image to the cache and returns its Uri.
    void crop() {
        // The file name never changes, so each crop overwrites the previous one, and the caller
        // should read the file before another crop runs.
        File file = new File(getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            Log.e("CropImageActivity", "cannot write " + file, e);
        }
        // Runs on success and on failure; without a prior setResult the activity returns
        // RESULT_CANCELED.
        finish();
    }
}
