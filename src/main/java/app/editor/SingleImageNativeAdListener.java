/*
 * Receives the native ad requested during single-image export and shows it in the progress
 * dialog's template view. Before that it destroys any ad the activity already held.
 * SingleImageExportClickListener sets the template view before making the request.
 */
package app.editor;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

import nativetemplate.TemplateStyle;

public class SingleImageNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final SingleImageEditVideoActivity activity;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Any earlier ad gets destroy() called before the field is replaced, so only the newest one is
        // held.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }

        activity.nativeAd = nativeAd;

        // A default TemplateStyle is applied and the view made visible before setNativeAd fills
        // it.
        TemplateStyle styles = new TemplateStyle();
        activity.templateView.setStyles(styles);
        activity.templateView.setVisibility(View.VISIBLE);
        activity.templateView.setNativeAd(nativeAd);
    }

    public SingleImageNativeAdListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }
}
