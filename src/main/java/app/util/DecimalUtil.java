/*
 * Cuts a decimal string to a fixed number of places, rounding toward negative infinity.
 */
package app.util;

import java.math.BigDecimal;

public class DecimalUtil {

    /**
     * @param scale 精确位數
     */
    public static String formatDecimal(String mValue, int scale){
        BigDecimal b = new BigDecimal(mValue);
        // "2.567" at scale 2 gives "2.56", while "-2.561" gives "-2.57"; non-numeric input throws
        // NumberFormatException.
        return b.setScale(scale, BigDecimal.ROUND_FLOOR).toString();
    }
}
