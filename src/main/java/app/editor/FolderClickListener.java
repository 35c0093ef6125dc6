/*
 * On a tap on a folder row, replaces the activity's photo grid adapter with a new PhotoAdapter for
 * that folder position, attaches it to the photo recycler and shows the folder's name as the
 * title.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;

import java.io.File;

public class FolderClickListener implements View.OnClickListener {
    public final SelectImageActivity.FolderAdapter folder;
    public final int position;
    public final File file;

    public FolderClickListener(SelectImageActivity.FolderAdapter folderAdapter, int position, File file) {
        this.folder = folderAdapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        try {
            // The adapter is stored on the activity so the selection listeners refresh and compare
            // against the grid that is now shown.
            this.folder.activity.photoAdapter = this.folder.activity.new PhotoAdapter(position);
            this.folder.activity.photosRecycler.setAdapter(this.folder.activity.photoAdapter);
            this.folder.activity.titleText.setText(file.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
