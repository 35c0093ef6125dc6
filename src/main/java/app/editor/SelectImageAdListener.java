/*
 * Hides the image picker's banner container, dAdBanner, when the ad fails to load.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.SelectImageActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

/**
 * Banner callbacks for the image picker; onAdLoaded() does nothing.
 */
public class SelectImageAdListener extends AdListener {
    public final SelectImageActivity activity;

    public SelectImageAdListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE, unlike INVISIBLE, also gives the banner's space back to the rest of the layout.
        this.activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }
}
