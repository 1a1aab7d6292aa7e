package com.nd.ele.android.exp.core.common.utils;

import java.math.BigDecimal;

/**
 * Number formats of the exam player.
 */
public class NumberUtil {

    /**
     * @return the score rounded half up to at most scale decimals, without trailing zeros, e.g.
     * 2.50 gives "2.5" and 3.0 gives "3"
     */
    public static String decimalFormatScore(float score, int scale) {
        BigDecimal value = new BigDecimal(Float.toString(score)).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }
}
