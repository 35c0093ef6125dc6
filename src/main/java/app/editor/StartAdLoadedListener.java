/*
 * Callback for a loaded native ad on the start screen. It swaps the ad stored on the activity,
 * hides the dBannerLayout view, and shows the ad in the my_template view using a style whose
 * background is null.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import nativetemplate.TemplateStyle;

public class StartAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final StartActivity activity;

    public StartAdLoadedListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd previousAd = this.activity.nativeAd;
        // destroy() is called on the previous value before the new one is stored.
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        style.background = null;
        TemplateView templateView = this.activity.findViewById(R.id.my_template);
        // The banner layout is hidden as the native template is shown, so the template takes the
        // banner's place.
        this.activity.findViewById(R.id.dBannerLayout).setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }
}
