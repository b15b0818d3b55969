package com.lgc.garylianglib.util.data;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices as shown on screen.
 */
public class PriceUtils {

    /**
     * price with two decimals and no currency sign ("12.50"); callers put "￥" in front
     * where they want it.
     */
    public static String formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
