package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.ShareVideoActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import nativetemplate.TemplateStyle;

public class NativeAdLoadedListener implements v6.b_2.c_2 {

    public final ShareVideoActivity activity;

    public NativeAdLoadedListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(v6.b_2 nativeAd) {
        // Only the newest loaded ad is kept on the activity. The one it replaces gets a() first.
        v6.b_2 previousAd = activity.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        TemplateView templateView = (TemplateView) activity.findViewById(R.id.my_template);
        // The template is made visible here, when an ad has loaded.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }
}
