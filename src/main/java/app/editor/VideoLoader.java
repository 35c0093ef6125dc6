/*
 * Scans the device's video media and groups video paths into the static ActVideoGallary.buckets
 * list by folder name, then fills the gallery screen. Rows come from MediaStore sorted by the
 * date-taken column, newest first. Each row is appended to the bucket whose folderName matches it,
 * and an unseen name gets a new bucket at the end. After the cursor is closed, UI setup is posted
 * with runOnUiThread, so run() may execute off the main thread: the folder strip gets a horizontal
 * FolderAdapter, the video list shows bucket 0, and the loading dialog is dismissed.
 */
package app.editor;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;

import java.util.ArrayList;

import model.ImageBucket;
import model.ImageItem;
import utils.AppUtils;

public class VideoLoader implements Runnable {

    public final ActVideoGallary gallery;

    @Override
    public void run() {

        final Cursor cursor = gallery.getApplicationContext().getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME}, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        final int indexPath = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        final int indexFolder = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            try {
                String foldername;
                // A null folder name is grouped under the name "0", so all such videos share one
                // bucket.
                if (cursor.getString(indexFolder) == null) {
                    foldername = "0";
                } else {
                    foldername = cursor.getString(indexFolder);
                }
                String videoPath = cursor.getString(indexPath);
                int i = 0;
                // Linear search over buckets: each mismatch sets folderExists to false and moves
                // on, and a match sets it to true and stops with i at that bucket.
                while (true) {
                    if (i < ActVideoGallary.buckets.size()) {
                        if (ActVideoGallary.buckets.get(i).folderName.equals(foldername)) {
                            gallery.folderExists = true;
                            break;
                        } else {
                            gallery.folderExists = false;
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                // For a match, the bucket's images are copied into a new list with the video
                // appended, and that list replaces the old one. Example: with buckets holding
                // Camera [a], the row Camera/c.mp4 gives Camera [a, c], while the row Screen/d.mp4
                // adds a new bucket Screen [d].
                if (gallery.folderExists) {
                    ArrayList<ImageItem> list = new ArrayList<>();
                    ImageItem item = new ImageItem();
                    item.path = videoPath;
                    item.selectCount = 0;
                    list.addAll(ActVideoGallary.buckets.get(i).images);
                    list.add(item);
                    ActVideoGallary.buckets.get(i).images = list;
                } else {
                    ArrayList<ImageItem> list = new ArrayList<>();
                    final ImageItem item = new ImageItem();
                    item.path = videoPath;
                    item.selectCount = 0;
                    list.add(item);
                    final ImageBucket bucket = new ImageBucket();
                    bucket.folderName = foldername;
                    bucket.images = list;
                    ActVideoGallary.buckets.add(bucket);
                }
            } catch (Exception e) {
                // An exception on one row is printed, and the scan goes on with the next row.
                e.printStackTrace();
            }
        }
        cursor.close();
        gallery.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapters are built only after the whole scan, so they see every bucket that
                // was found.
                gallery.folderAdapter = gallery.new FolderAdapter();
                gallery.folderRecycler.setLayoutManager(new LinearLayoutManager(gallery, RecyclerView.HORIZONTAL, false));
                gallery.titleText.setText("Video Gallery");
                gallery.folderRecycler.setAdapter(gallery.folderAdapter);
                gallery.videoAdapter = gallery.new VideoAdapter(0);
                gallery.videoRecycler.setAdapter(gallery.videoAdapter);
                AppUtils.dismissDialog(gallery.loadingDialog);
            }
        });

    }

    /**
     * Needs the gallery activity for its content resolver, its shared folderExists flag, its views
     * and its UI thread.
     */
    public VideoLoader(ActVideoGallary activity) {
        this.gallery = activity;
    }
}
