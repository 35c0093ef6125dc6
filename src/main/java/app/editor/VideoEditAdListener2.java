package app.editor;

import android.view.View;

import com.jalverix.loveeffecteditor.videomaker.Activity.VideoEditActivity;

import nativetemplate.TemplateStyle;

public class VideoEditAdListener2 implements v6.b_2.c_2 {

    public final VideoEditActivity activity;

    public VideoEditAdListener2(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(v6.b_2 nativeAd) {
        // Keeps only the newest ad on the activity, calling a() on the one it replaces. Then the
        // template shows it.
        v6.b_2 previousAd = activity.nativeAd;
        if (previousAd != null) {
            previousAd.a();
        }
        activity.nativeAd = nativeAd;
        TemplateStyle style = new TemplateStyle();
        activity.templateView.setStyles(style);
        activity.templateView.setVisibility(View.VISIBLE);
        activity.templateView.setNativeAd(nativeAd);
    }
}
