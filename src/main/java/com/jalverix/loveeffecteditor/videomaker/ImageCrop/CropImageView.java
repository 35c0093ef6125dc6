/*
 * Draws a bitmap scaled to fit and centred, dims everything outside a crop rectangle, and lets
 * touches resize or move that rectangle. The rectangle is kept in image pixels. fit() rebuilds the
 * image-to-view matrix from the current view size before every draw and every touch, so both go
 * through the same transform. onTouchEvent chooses the held edges on ACTION_DOWN, changes the
 * rectangle on each ACTION_MOVE and clears the choice on any other action; getCroppedImage then
 * cuts the rectangle out of the original bitmap. Drawing and touch handling do nothing until
 * setImageBitmap supplies a bitmap.
 */
package com.jalverix.loveeffecteditor.videomaker.ImageCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop view of CropImageActivity: the image fitted into the view with a crop rectangle.
 * Dragging near an edge or corner moves that edge; dragging inside moves the rectangle.
 */
public class CropImageView extends View {

    public Bitmap bitmap;
    // The crop rectangle, in image pixels.
    public final RectF rect = new RectF();
    public Guidelines guidelines = Guidelines.ON_TOUCH;
    // Image pixels to view pixels.
    public final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Dragged edges: 1 left, 2 top, 4 right, 8 bottom; 15 moves the whole rectangle.
    private int edges;
    private final float[] last = new float[2];

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new image starts with the crop covering the whole picture.
        rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    public Bitmap getCroppedImage() {
        // Coordinates are rounded to whole pixels; for example, a rectangle from 10.4 to 210.6
        // becomes x 10 and width 200.
        return Bitmap.createBitmap(bitmap, Math.round(rect.left), Math.round(rect.top), Math.round(rect.width()), Math.round(rect.height()));
    }

    /**
     * Uses one scale for both axes so the whole bitmap fits, then centres it along the axis with
     * spare room. For example, a 2000x1000 image in a 1080x1920 view gets scale min(0.54, 1.92) =
     * 0.54, is drawn at 1080x540 and is shifted down by (1920 - 540) / 2 = 690. The scale is
     * returned so that callers can convert view distances into image distances.
     */
    private float fit() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        return scale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (bitmap != null) {
            fit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        fit();
        canvas.drawBitmap(bitmap, matrix, null);
        // Maps the crop rectangle from image space into view coordinates for drawing.
        RectF r = new RectF();
        matrix.mapRect(r, rect);
        // save and restore limit the clip-out to the dimming fill, so the frame and the guidelines
        // can still draw inside the rectangle.
        canvas.save();
        canvas.clipOutRect(r);
        canvas.drawColor(0x88000000);
        canvas.restore();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawRect(r, paint);
        // && binds tighter than ||, so the guidelines always show for ON and show for ON_TOUCH
        // only while a drag holds an edge or the whole rectangle.
        if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && edges != 0) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                // i = 1 and i = 2 give the lines at one third and two thirds of the rectangle.
                float x = r.left + r.width() * i / 3, y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, paint);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Refreshes the matrix so that its inverse matches what is on screen.
        float scale = fit();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        // Converts the touch point into image pixels, so all the tests and clamps below work in
        // the rectangle's own units.
        inverse.mapPoints(p);
        // The crop may not shrink below a tenth of the image's shorter side, for example 100 px
        // for a 2000x1000 image.
        float w = bitmap.getWidth(), h = bitmap.getHeight(), min = Math.min(w, h) / 10;
        // Converts 24 dp of touch tolerance into image pixels; at density 3 and scale 0.54 that is
        // about 133 px.
        float slop = 24 * getResources().getDisplayMetrics().density / scale;
        // The delta is measured from the previous event; it is meaningless on ACTION_DOWN, where
        // it is not used.
        float dx = p[0] - last[0], dy = p[1] - last[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inY = p[1] > rect.top - slop && p[1] < rect.bottom + slop;
                boolean inX = p[0] > rect.left - slop && p[0] < rect.right + slop;
                // Builds the bitmask by adding 1 for a touch near the left edge within its
                // vertical span, and likewise for the other edges; a touch near a corner sets two
                // bits, so top-left gives 3.
                edges = (inY && Math.abs(p[0] - rect.left) < slop ? 1 : 0) | (inX && Math.abs(p[1] - rect.top) < slop ? 2 : 0)
                        | (inY && Math.abs(p[0] - rect.right) < slop ? 4 : 0) | (inX && Math.abs(p[1] - rect.bottom) < slop ? 8 : 0);
                // Only a touch that grabbed no edge but lands inside the rectangle drags the whole
                // rectangle.
                if (edges == 0 && rect.contains(p[0], p[1])) {
                    edges = 15;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (edges == 15) {
                    // Clamps the shift so the rectangle stays inside the image; for example, with
                    // left at 50 a dx of -80 moves it by only -50.
                    rect.offset(Math.max(-rect.left, Math.min(dx, w - rect.right)), Math.max(-rect.top, Math.min(dy, h - rect.bottom)));
                    break;
                }
                // Each edge is clamped to the image border and kept at least min away from the
                // opposite edge.
                if ((edges & 1) != 0) rect.left = Math.max(0, Math.min(rect.left + dx, rect.right - min));
                if ((edges & 2) != 0) rect.top = Math.max(0, Math.min(rect.top + dy, rect.bottom - min));
                if ((edges & 4) != 0) rect.right = Math.min(w, Math.max(rect.right + dx, rect.left + min));
                if ((edges & 8) != 0) rect.bottom = Math.min(h, Math.max(rect.bottom + dy, rect.top + min));
                break;
            default:
                // Up, cancel and any other action end the drag, which also hides ON_TOUCH
                // guidelines on the next draw.
                edges = 0;
        }
        // Saved after every event, including ACTION_DOWN, so the first move is measured from the
        // touch-down point.
        last[0] = p[0];
        last[1] = p[1];
        invalidate();
        return true;
    }

    // When the crop guidelines show.
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
