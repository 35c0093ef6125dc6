/*
 * Callback for a loaded native ad in the multi-image editor: it swaps the ad held by the activity
 * and shows it in the activity's templateView with a default TemplateStyle.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

import nativetemplate.TemplateStyle;

public class MultiImageAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MultiImageEditVideoActivity activity;

    public MultiImageAdLoadedListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd previousAd = activity.nativeAd;
        // destroy() is called on the previous value before it is replaced, and only if one exists.
        if (previousAd != null) {
            previousAd.destroy();
        }
        // From here on the activity holds the new ad, so the next load destroys this one in turn.
        activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        this.activity.templateView.setStyles(style);
        this.activity.templateView.setVisibility(View.VISIBLE);
        this.activity.templateView.setNativeAd(nativeAd);
    }
}
