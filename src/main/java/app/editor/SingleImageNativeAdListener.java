package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.SingleImageEditVideoActivity;

import nativetemplate.TemplateStyle;

/**
 * Receives a loaded native ad and shows it in the export progress dialog.
 */
public class SingleImageNativeAdListener implements v6.b_2.c_2 {
    public final SingleImageEditVideoActivity activity;

    @Override
    public void a(v6.b_2 nativeAd) {
        // Any earlier ad gets a() called before the field is replaced, so only the newest one is
        // held.
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }

        activity.nativeAd = nativeAd;

        TemplateStyle styles = new TemplateStyle();
        // Styles are applied before the ad is bound and the view is shown.
        activity.templateView.setStyles(styles);
        activity.templateView.setVisibility(View.VISIBLE);
        activity.templateView.setNativeAd(nativeAd);
    }

    public SingleImageNativeAdListener(SingleImageEditVideoActivity activity) {
        this.activity = activity;
    }
}
