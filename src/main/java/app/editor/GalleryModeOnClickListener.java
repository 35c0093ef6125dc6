package app.editor;

import android.view.View;
import android.widget.ImageView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

/**
 * Chooses square output: sets the global square flag and format type 1, shows the first view and
 * hides the second.
 */
public class GalleryModeOnClickListener implements View.OnClickListener {
    public final ImageView showView;
    public final ImageView hideView;

    public GalleryModeOnClickListener(ActVideoGallary actVideoGallary, ImageView imageView, ImageView imageView2) {
        this.showView = imageView;
        this.hideView = imageView2;
    }

    @Override
    public void onClick(View view) {
        // With isSquare true, starting the editor later uses 800x800 output.
        MyApplication.isSquare = Boolean.TRUE;
        MyApplication.formatType = 1;
        this.showView.setVisibility(View.VISIBLE);
        this.hideView.setVisibility(View.GONE);
    }
}
