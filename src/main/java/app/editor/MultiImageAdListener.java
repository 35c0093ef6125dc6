package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import h6.c_2;
import h6.m_2;

/**
 * Banner listener for the multi-image editor. On load failure it hides the dAdBanner view; h()
 * does nothing.
 */
public class MultiImageAdListener extends c_2 {
    public final MultiImageEditVideoActivity activity;

    public MultiImageAdListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void e(m_2 loadAdError) {
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void h() {

    }
}
