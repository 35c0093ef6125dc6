/*
 * Holds one Drawable fixed at construction; getDrawable returns that same instance every time.
 */
package app.sticker;

import android.graphics.drawable.Drawable;

/**
 * A sticker shown by StickerView: a picture or a rendered text.
 */
public class DrawableSticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
