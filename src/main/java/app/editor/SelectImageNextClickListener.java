package app.editor;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;

/**
 * Next button on the image picker. It needs between 2 and 50 selected images before the size
 * dialog opens.
 */
public class SelectImageNextClickListener implements View.OnClickListener {
    public final SelectImageActivity activity;

    public SelectImageNextClickListener(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }

    @Override
    public void onClick(View view) {
        Object context;
        // Both bounds are inclusive, so 2 and 50 pass. For example, 1 or 51 images shows a short
        // toast and stops here.
        if (SelectImageActivity.selectedImages.size() < 2) {
            context = this.activity;
            Toast.makeText((Context) context, "Please Add atleast 2 Images", 0).show();
        } else if (SelectImageActivity.selectedImages.size() > 50) {
            context = this.activity;
            Toast.makeText((Context) context, "Max 50 Images", 0).show();
        } else {
            this.activity.showSizeDialog();
        }

    }
}
