/*
 * Banner ad callbacks for the video gallery: a failed load sets the dAdBanner view to GONE so it
 * takes no layout space, and a successful load needs no action.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalverix.loveeffecteditor.videomaker.Activity.ActVideoGallary;
import com.jalverix.loveeffecteditor.videomaker.R;

public class GalleryAdListener extends AdListener {

    public final ActVideoGallary gallery;

    public GalleryAdListener(ActVideoGallary activity) {
        super();
        this.gallery = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        gallery.findViewById(R.id.dAdBanner).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {

    }
}
