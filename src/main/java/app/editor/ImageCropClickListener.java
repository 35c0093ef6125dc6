/*
 * Handles the crop button on the image edit screen. It marks crop as the selected option and
 * writes the current bitmap from MyApplication.bitmapList into the system image store. It then
 * starts CropImageActivity for a result, passing the content Uri and the crop options.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.ImageCrop.CropImageActivity;
import com.jalverix.loveeffecteditor.videomaker.ImageCrop.CropImageOptions;
import com.jalverix.loveeffecteditor.videomaker.ImageCrop.CropImageView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

import java.io.ByteArrayOutputStream;

public class ImageCropClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    @Override
    public void onClick(View v) {
        // The crop button is highlighted before any other work, so the selection shows even when
        // the insert below fails.
        ImageEditActivity.selectOption(activity, activity.cropButton);
        // imagePosition must be a valid index into MyApplication.bitmapList.
        Bitmap bitmap = MyApplication.bitmapList.get(activity.imagePosition);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Inserting into the system image store yields a content Uri for the crop screen; when
        // the store refuses it, insertImage returns null and the crop screen is not opened.
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "temp_" + activity.imagePosition, null);
        if (path == null) {
            Toast.makeText(activity, "Image Crop Fail. Please Try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri filePath = Uri.parse(path);

        // The options object is parcelled into the bundle below, so every setting has to be made
        // before putParcelable.
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.validate();
        options.validate();

        Intent intent = new Intent();
        intent.setClass(activity, CropImageActivity.class);
        Bundle bundle = new Bundle();
        // CropImageActivity receives the Uri and the options nested in one bundle under
        // CROP_IMAGE_EXTRA_BUNDLE, not as top-level extras on the intent.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", filePath);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        // Request code 203 identifies this crop result when it comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 203);
    }

    public ImageCropClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }
}
