package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

/**
 * Banner callbacks for the image picker; h() does nothing.
 */
public class SelectImageAdListener extends h6.c_2 {
    public final SelectImageActivity activity;

    public SelectImageAdListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h() {
    }

    @Override
    public void e(h6.m_2 error) {
        // GONE removes the banner's space in the layout after a load error.
        this.activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }
}
