/*
 * Hides HomeActivity's banner container dAdBanner with View.GONE when a banner ad fails to load,
 * so it takes no layout space; a successful load changes nothing.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.HomeActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class HomeAdListener extends AdListener {

    public final HomeActivity activity;

    public HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
    }
}
