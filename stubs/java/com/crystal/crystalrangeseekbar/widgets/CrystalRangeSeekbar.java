// Stand-in for CrystalRangeSeekbar's range bar (not served here): a small view with two thumbs.
// A touch drags the nearer thumb; the chosen range goes to the listener in the bar's units.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private OnRangeSeekbarChangeListener listener;
    private float minValue = 0, maxValue = 100, minStartValue = 0, maxStartValue = 100;
    private float selectedMin = 0, selectedMax = 100;
    // thumb being dragged: 0 min, 1 max, -1 none
    private int dragging = -1;
    private final float radius = 10 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    /**
     * This stub passes attrs only to View and reads none of the bar's XML attributes, unlike
     * CrystalRangeSeekbar, which takes values such as the min and max from them; here the range
     * comes only from the setters and otherwise stays 0..100.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener and reports the current range to it. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        report();
    }

    public void setMinValue(float value) {
        minValue = value;
    }

    public void setMaxValue(float value) {
        maxValue = value;
    }

    public void setMinStartValue(float value) {
        minStartValue = value;
    }

    public void setMaxStartValue(float value) {
        maxStartValue = value;
    }

    /** Puts the thumbs at the start values (kept within min..max) and reports them. */
    public void apply() {
        selectedMin = clamp(minStartValue);
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        invalidate();
        report();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void report() {
        if (listener != null) {
            listener.valueChanged(selectedMin, selectedMax);
        }
    }

    private float toX(float value) {
        float range = maxValue - minValue;
        return radius + (range > 0 ? (value - minValue) / range : 0) * (getWidth() - 2 * radius);
    }

    private float toValue(float x) {
        float track = Math.max(1, getWidth() - 2 * radius);
        return clamp(minValue + (x - radius) / track * (maxValue - minValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(value - selectedMin), toMax = Math.abs(value - selectedMax);
                dragging = toMin < toMax || (toMin == toMax && value < selectedMin) ? 0 : 1;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    selectedMin = Math.min(value, selectedMax);
                } else if (dragging == 1) {
                    selectedMax = Math.max(value, selectedMin);
                }
                invalidate();
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = toX(selectedMin), right = toX(selectedMax);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        // Bar and thumb colours are fixed in this stub, whereas the library lets them be set
        // through attributes or setters.
        paint.setColor(Color.rgb(233, 30, 99));
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, radius, paint);
        canvas.drawCircle(right, y, radius, paint);
    }
}
