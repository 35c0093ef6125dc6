package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

/**
 * Banner ad listener for the single-image editor.
 */
public class SingleImageAdListener extends h6.c_2 {
    public final SingleImageEditVideoActivity activity;

    public SingleImageAdListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(h6.m_2 i) {
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void h() {
    }
}
