package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

/**
 * Banner listener for the multi-image editor. On load failure it hides the dAdBanner view;
 * onAdLoaded() does nothing.
 */
public class MultiImageAdListener extends AdListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageAdListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {

    }
}
