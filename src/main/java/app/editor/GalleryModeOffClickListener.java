package app.editor;

import android.view.View;
import android.widget.ImageView;

import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;

/**
 * Chooses wide output: clears the global square flag, sets format type 2, hides the first view and
 * shows the second.
 */
public class GalleryModeOffClickListener implements View.OnClickListener {
    public final ImageView showView;
    public final ImageView hideView;

    public GalleryModeOffClickListener(ActVideoGallary actVideoGallary, ImageView imageView, ImageView imageView2) {
        this.showView = imageView;
        this.hideView = imageView2;
    }

    @Override
    public void onClick(View view) {
        // With isSquare false, starting the editor later uses 1280x720 output.
        MyApplication.isSquare = Boolean.FALSE;
        MyApplication.formatType = 2;
        this.showView.setVisibility(View.GONE);
        this.hideView.setVisibility(View.VISIBLE);
    }
}
