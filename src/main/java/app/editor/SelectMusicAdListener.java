/*
 * Banner ad callbacks for the music picker: when the banner fails to load, its dAdBanner view is
 * set to GONE so it takes no layout space, and a loaded ad needs no action.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectMusicActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class SelectMusicAdListener extends AdListener {

    public final SelectMusicActivity activity;

    public SelectMusicAdListener(SelectMusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);

    }

    @Override
    public void onAdLoaded() {

    }
}
