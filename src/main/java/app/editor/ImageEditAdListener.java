/*
 * Banner ad callback for the image edit screen. When the ad fails to load it hides the dAdBanner
 * view, so no empty space is left, and a successful load changes nothing.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.ImageEditActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class ImageEditAdListener extends AdListener {
    public final ImageEditActivity activity;

    public ImageEditAdListener(ImageEditActivity activity) {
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
