// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (not served here).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
