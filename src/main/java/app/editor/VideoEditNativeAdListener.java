/*
 * Receives each loaded native ad for VideoEditActivity. It stores the ad in activity.nativeAd
 * after destroying the previous one, and shows it in the activity's templateView with a fresh
 * default TemplateStyle.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import nativetemplate.TemplateStyle;

public class VideoEditNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final VideoEditActivity activity;

    public VideoEditNativeAdListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Keeps only the newest ad on the activity, calling destroy() on the one it replaces. Then the
        // template shows it.
        NativeAd previousAd = activity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        activity.templateView.setStyles(style);
        // templateView becomes visible here when the first ad loads and stays visible for later
        // ones.
        activity.templateView.setVisibility(View.VISIBLE);
        activity.templateView.setNativeAd(nativeAd);
    }
}
