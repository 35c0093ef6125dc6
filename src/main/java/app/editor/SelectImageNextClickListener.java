/*
 * Next button handler for the image picker: it shows the size dialog only when 2 to 50 images are
 * selected, and otherwise shows a toast and stops.
 */
package app.editor;

import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;

public class SelectImageNextClickListener implements View.OnClickListener {
    public final SelectImageActivity activity;

    public SelectImageNextClickListener(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }

    @Override
    public void onClick(View view) {
        // For example, 1 selected image gives the minimum toast, 51 gives the maximum toast, and
        // both 2 and 50 reach showSizeDialog.
        if (SelectImageActivity.selectedImages.size() < 2) {
            Toast.makeText(this.activity, "Please Add atleast 2 Images", Toast.LENGTH_SHORT).show();
        } else if (SelectImageActivity.selectedImages.size() > 50) {
            Toast.makeText(this.activity, "Max 50 Images", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.showSizeDialog();
        }

    }
}
