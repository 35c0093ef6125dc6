/*
 * Style holder read by TemplateView.setStyles, which applies only the background.
 */
package nativetemplate;

import android.graphics.drawable.Drawable;

/**
 * Look of a native-ad template; a null background keeps the template's own.
 */
public class TemplateStyle {
    public Drawable background;
}
