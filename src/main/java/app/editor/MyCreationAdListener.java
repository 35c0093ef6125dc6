package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MyCreationActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

/**
 * Banner ad listener for the creation screen.
 */
public class MyCreationAdListener extends h6.c_2 {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity) {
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
