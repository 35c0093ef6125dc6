// Stand-in for CrystalRangeSeekbar's OnRangeSeekbarChangeListener (not served here).
package o4;

public interface a_2 {
    /** valueChanged */
    void a(Number minValue, Number maxValue);
}
