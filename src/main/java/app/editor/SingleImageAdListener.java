/*
 * Banner ad callback for the single-image editor. When loading fails, the dAdBanner view is set to
 * GONE so it takes no space; onAdLoaded is left empty, so a loaded banner stays as laid out.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class SingleImageAdListener extends AdListener {
    public final SingleImageEditVideoActivity activity;

    public SingleImageAdListener(SingleImageEditVideoActivity activity) {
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
