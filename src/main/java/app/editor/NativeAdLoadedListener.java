/*
 * Shows a freshly loaded native ad on ShareVideoActivity inside the my_template TemplateView, and
 * keeps a reference to it in the activity's nativeAd field.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import nativetemplate.TemplateStyle;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final ShareVideoActivity activity;

    public NativeAdLoadedListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Only the newest loaded ad is kept on the activity. The one it replaces gets destroy() first.
        NativeAd previousAd = activity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        // The template view is looked up again on every load, made visible, and given a default
        // TemplateStyle, then bound to the new ad.
        TemplateView templateView = activity.findViewById(R.id.my_template);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }
}
