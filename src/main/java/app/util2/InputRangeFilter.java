/*
 * The filter rebuilds the text as it would read after the edit; returning null keeps the edit and
 * returning "" drops it. An empty result is always kept so the field can be cleared.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入数值范围限制：输入后的整数值不在 [min, max] 内、且继续输入也无法落入该范围时拒绝本次输入
 */
public class InputRangeFilter implements InputFilter {

    public int min;
    public int max;

    public InputRangeFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputRangeFilter(String min, String max) {
        this(Integer.parseInt(min), Integer.parseInt(max));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            // Non-numbers, including a lone '-', and values too long for an int throw
            // NumberFormatException and are rejected.
            if (value >= min && value <= max || canReach(value)) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        return "";
    }

    /**
     * Appending k digits to value gives a number from value·10^k up to value·10^k+10^k−1, and the
     * edit is kept if any such band meets [min, max]. Example with min 10 and max 50: 5 leads to
     * 50..59, which reaches 50, so it is kept; 6 leads to 60..69, which is above max, so it is
     * rejected. Longs keep hi*10+9 from overflowing.
     */
    private boolean canReach(int value) {
        // Zero and negatives are kept only when they already lie inside the range.
        if (value <= 0) {
            return false;
        }
        long lo = value;
        long hi = value;
        while (lo <= max) {
            if (hi >= min) {
                return true;
            }
            lo = lo * 10;
            hi = hi * 10 + 9;
        }
        return false;
    }
}
