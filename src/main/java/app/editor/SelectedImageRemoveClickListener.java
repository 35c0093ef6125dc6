/*
 * Removes the tapped entry from the selected-images strip. It lowers the selectCount of the image
 * the entry points to and refreshes the photo grid if it shows that folder. It then drops the
 * entry and updates the count label and the strip.
 */
package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;

public class SelectedImageRemoveClickListener implements View.OnClickListener {
    public final SelectImageActivity.SelectedImageAdapter adapter;
    public final int position;

    public SelectedImageRemoveClickListener(SelectImageActivity.SelectedImageAdapter selectedImageAdapter, int position) {
        this.adapter = selectedImageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            SelectImageActivity.folders.get(SelectImageActivity.selectedImages.get(position).folderIndex).images.get(SelectImageActivity.selectedImages.get(position).imageIndex).selectCount -= 1;
            // This check must come before remove(position), which shifts later entries down so the
            // index would point at another image.
            if (adapter.activity.photoAdapter.folderIndex == SelectImageActivity.selectedImages.get(position).folderIndex) {
                adapter.activity.photoAdapter.notifyDataSetChanged();
            }
            SelectImageActivity.selectedImages.remove(position);
            adapter.activity.countText.setText("( " + SelectImageActivity.selectedImages.size() + " )");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
