/*
 * Paints every sticker in the list, each centred in the view and shrunk, never enlarged, to fit.
 * Only the last sticker's bounds survive the drawing loop, so the frame and the four corner dots
 * always mark the most recently added sticker. Adding a sticker clears hideControls, so a caller
 * that wants a capture without controls must set the flag again before the view is drawn.
 */
package com.jalverix.loveeffecteditor.videomaker.StickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import app.sticker.DrawableSticker;

/**
 * Shows stickers over the picture, each centred at its own size (scaled down to fit). The newest
 * sticker gets a border and corner handles unless hideControls is set (as before a capture).
 */
public class StickerView extends View {
    public boolean hideControls;
    public final ArrayList<DrawableSticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker; position is where it goes (1, centre, is the only one used). */
    public void addSticker(DrawableSticker sticker, int position) {
        // The position argument is ignored; every sticker is appended to the end of the list and
        // drawn centred.
        stickers.add(sticker);
        hideControls = false;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = null;
        for (DrawableSticker sticker : stickers) {
            Drawable drawable = sticker.getDrawable();
            // A drawable with no intrinsic size, reported as zero or less, takes the full view
            // size instead.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            // Math.max(w, 1) prevents division by zero, and min(1f, …) keeps small stickers at
            // their own size. For example, a 2000x1000 sticker in a 1000x1000 view gets scale 0.5,
            // size 1000x500 and bounds (0, 250, 1000, 750).
            float scale = Math.min(1f, Math.min(getWidth() / (float) Math.max(w, 1), getHeight() / (float) Math.max(h, 1)));
            int sw = (int) (w * scale), sh = (int) (h * scale);
            // Reassigned for every sticker, so after the loop it holds the last sticker's
            // rectangle; it stays null for an empty list, and then no controls are drawn.
            bounds = new Rect((getWidth() - sw) / 2, (getHeight() - sh) / 2, (getWidth() + sw) / 2, (getHeight() + sh) / 2);
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        }
        if (bounds != null && !hideControls) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            // The handle radius is 12 dp, converted to pixels.
            float r = 12 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(bounds.left, bounds.top, r, paint);
            canvas.drawCircle(bounds.right, bounds.top, r, paint);
            canvas.drawCircle(bounds.left, bounds.bottom, r, paint);
            canvas.drawCircle(bounds.right, bounds.bottom, r, paint);
        }
    }
}
