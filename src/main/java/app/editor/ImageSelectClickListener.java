/*
 * Handles a tap on a photo in the grid. GIF paths are refused with a toast. Otherwise the image
 * either becomes the only selection and opens the size dialog, or is appended to the shared
 * selected list. Appending raises the image's selectCount, so one image can be picked more than
 * once, and then refreshes the count label, both adapters and the selected strip.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import model.SelectedImage;

public class ImageSelectClickListener implements View.OnClickListener {
    public final SelectImageActivity.PhotoAdapter folder;
    public final int position;
    public final SelectImageActivity.PhotoAdapter.PhotoViewHolder item;

    public ImageSelectClickListener(SelectImageActivity.PhotoAdapter photoAdapter, int position, SelectImageActivity.PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.folder = photoAdapter;
        this.position = position;
        this.item = photoViewHolder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The extension is compared in any letter case, so ".Gif" is refused too.
            if (!SelectImageActivity.folders.get(folder.folderIndex).images.get(position).path.toLowerCase().endsWith(".gif")) {
                // In single-selection mode the list is reset to exactly this image, and the count,
                // selectCount and adapters are left untouched.
                if (this.folder.activity.hideSelection) {
                    SelectImageActivity.selectedImages.clear();
                    SelectImageActivity.selectedImages.add(new SelectedImage(folder.folderIndex, position, SelectImageActivity.folders.get(folder.folderIndex).images.get(position).path));
                    this.folder.activity.showSizeDialog();
                    return;
                }
                // selectCount rises in step with each added SelectedImage;
                // SelectedImageRemoveClickListener lowers it again.
                SelectImageActivity.folders.get(folder.folderIndex).images.get(position).selectCount += 1;
                SelectImageActivity.selectedImages.add(new SelectedImage(folder.folderIndex, position, SelectImageActivity.folders.get(folder.folderIndex).images.get(position).path));
                folder.activity.countText.setText("( " + SelectImageActivity.selectedImages.size() + " )");
                item.selector.setImageResource(R.drawable.select_img);
                folder.activity.selectedAdapter.notifyDataSetChanged();
                folder.activity.photoAdapter.notifyDataSetChanged();
                // size() is passed as the target, e.g. 3 after the third pick, to move the strip
                // toward its end.
                folder.activity.selectedRecycler.smoothScrollToPosition(SelectImageActivity.selectedImages.size());
            } else {
                Toast.makeText(this.folder.activity, "Please Select only Images", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
