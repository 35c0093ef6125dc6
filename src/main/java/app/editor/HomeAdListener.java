package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.HomeActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class HomeAdListener extends h6.c_2 {

    public final HomeActivity activity;

    public HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(h6.m_2 error) {
        // When the banner fails to load, its view is set to GONE so it takes no layout space.
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void h() {
    }
}
