/*
 * Banner ad callback for the creations screen. A failed load hides the dAdBanner view so the
 * layout closes up, and a successful load leaves everything as it is.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.MyCreationActivity;
import com.jalverix.loveeffecteditor.videomaker.R;

public class MyCreationAdListener extends AdListener {
    public final MyCreationActivity activity;

    public MyCreationAdListener(MyCreationActivity activity) {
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
