package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.MultiImageEditVideoActivity;

import nativetemplate.TemplateStyle;
import v6.b_2;

/**
 * Ad callback that swaps the activity's held ad for the new one and shows it in templateView.
 */
public class MultiImageAdLoadedListener implements b_2.c_2 {
    public final MultiImageEditVideoActivity activity;

    public MultiImageAdLoadedListener(MultiImageEditVideoActivity multiImageEditVideoActivity) {
        this.activity = multiImageEditVideoActivity;
    }

    @Override
    public void a(b_2 nativeAd) {
        b_2 previousAd = activity.nativeAd;
        // a() is called on the previous value before it is replaced, and only if one exists.
        if (previousAd != null) {
            previousAd.a();
        }
        activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        this.activity.templateView.setStyles(style);
        this.activity.templateView.setVisibility(View.VISIBLE);
        this.activity.templateView.setNativeAd(nativeAd);
    }
}
