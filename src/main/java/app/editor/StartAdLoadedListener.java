package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.StartActivity;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import nativetemplate.TemplateStyle;
import v6.b_2;

/**
 * Shows the native ad on the start screen in place of the banner layout.
 */
public class StartAdLoadedListener implements b_2.c_2 {
    public final StartActivity activity;

    public StartAdLoadedListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void a(b_2 nativeAd) {
        b_2 previousAd = this.activity.nativeAd;
        // a() is called on the previous value before the new one is stored.
        if (previousAd != null) {
            previousAd.a();
        }
        this.activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        // A null background leaves the template with no style background.
        style.background = null;
        TemplateView templateView = (TemplateView) this.activity.findViewById(R.id.my_template);
        // The banner container is hidden so only the template shows.
        this.activity.findViewById(R.id.dBannerLayout).setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }
}
