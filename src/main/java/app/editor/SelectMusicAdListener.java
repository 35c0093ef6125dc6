package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

import h6.c_2;
import h6.m_2;

/**
 * Banner listener for music selection. On load failure dAdBanner is set GONE so it takes no space.
 */
public class SelectMusicAdListener extends c_2 {

    public final SelectMusicActivity activity;

    public SelectMusicAdListener(SelectMusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void e(m_2 loadAdError) {

        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);

    }

    @Override
    public void h() {

    }
}
