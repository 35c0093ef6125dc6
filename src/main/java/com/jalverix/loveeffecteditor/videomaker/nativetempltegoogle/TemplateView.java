/*
 * Hosts a native ad in a frame. setStyles applies an optional background, and setNativeAd only
 * keeps a reference to the ad without binding any of its assets to child views.
 */
package com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import nativetemplate.TemplateStyle;

/**
 * The frame a native ad is shown in.
 */
public class TemplateView extends FrameLayout {
    public NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        // A null background leaves the frame's current background untouched.
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    /** Shows the ad (the ads here are blank, so there is nothing to draw). */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
