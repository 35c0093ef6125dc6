/*
 * Scans the device's MediaStore images, newest first, and groups their file paths by bucket name
 * into the static SelectImageActivity.folders list. Each row is either appended to the ImageBucket
 * with the same name or starts a new bucket, so buckets appear in the order their names are first
 * met. On the UI thread it then builds the horizontal folder strip and the photo grid adapters,
 * switches between the loading layout and the no-images text, and dismisses the progress dialog.
 */
package app.editor;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.ImageBucket;
import model.ImageItem;
import utils.AppUtils;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;

import java.util.ArrayList;

public class SelectImageScanTask implements Runnable {
    public final SelectImageActivity activity;

    public SelectImageScanTask(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the file path and bucket name columns are read, sorted by datetaken descending, so
        // the images inside each bucket also stay newest first.
        Cursor cursor = this.activity.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name"}, null, null, "datetaken DESC");
        int dataIndex = cursor.getColumnIndexOrThrow("_data");
        int bucketIndex = cursor.getColumnIndexOrThrow("bucket_display_name");

        int folderIndex = 0;
        while (cursor.moveToNext()) {
            try {
                String bucketName;
                // Images with no bucket name are grouped under the name "0", so the equals check
                // below never sees null.
                if (cursor.getString(bucketIndex) == null) {
                    bucketName = "0";
                } else {
                    bucketName = cursor.getString(bucketIndex);
                }

                // folderIndex is declared outside the row loop and keeps its value between rows;
                // it is read only when folderExists is true.
                String imagePath = cursor.getString(dataIndex);

                // Look for an existing folder with this bucket name
                for (int j = 0; j < SelectImageActivity.folders.size(); ++j) {
                    // A match sets folderExists and breaks with folderIndex at that bucket; each
                    // non-matching entry checked sets folderExists to false.
                    if (SelectImageActivity.folders.get(j).folderName.equals(bucketName)) {
                        this.activity.folderExists = true;
                        folderIndex = j;
                        break;
                    }

                    this.activity.folderExists = false;
                }

                ImageItem item;
                ArrayList<ImageItem> images;
                // For an existing bucket, a new list is built from the old images plus the new
                // item and assigned back, so each append copies the bucket; a bucket of 3 images
                // becomes a new list of 4.
                if (this.activity.folderExists) {
                    images = new ArrayList<>();
                    item = new ImageItem();
                    item.path = imagePath;
                    // Every scanned image starts with selectCount 0.
                    item.selectCount = 0;
                    images.addAll(SelectImageActivity.folders.get(folderIndex).images);
                    images.add(item);
                    SelectImageActivity.folders.get(folderIndex).images = images;
                } else {
                    images = new ArrayList<>();
                    item = new ImageItem();
                    item.path = imagePath;
                    item.selectCount = 0;
                    images.add(item);
                    ImageBucket bucket = new ImageBucket();
                    bucket.folderName = bucketName;
                    bucket.images = images;
                    SelectImageActivity.folders.add(bucket);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // FolderAdapter and PhotoAdapter are inner classes of the activity, so they are
                // created with activity.new.
                activity.folderAdapter = activity.new FolderAdapter();
                activity.folderRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                activity.titleText.setText("Gallery");
                activity.folderRecycler.setAdapter(activity.folderAdapter);
                activity.photoAdapter = activity.new PhotoAdapter(0);
                activity.photosRecycler.setAdapter(activity.photoAdapter);
                // A non-empty scan shows loadingLayout; an empty scan shows noImagesText in its
                // place.
                if (SelectImageActivity.folders.size() > 0) {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.noImagesText.setVisibility(View.GONE);
                } else {
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.noImagesText.setVisibility(View.VISIBLE);
                }

                // The progress dialog is dismissed only after both adapters are attached.
                AppUtils.dismissDialog(activity.progressDialog);
            }
        });
    }
}
