package com.velnoren.veeaconnect.sdk.domain.helpers;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class RoundingHelper {

    private static final int CURRENCY_SCALE = 2;

    private RoundingHelper() {
        throw new UnsupportedOperationException("No instances.");
    }

    /**
     * Rounds to cents, half up. The value is taken by its shortest decimal text
     * (BigDecimal.valueOf), so 1.005 gives 1.01 and 2.675 gives 2.68 although their binary values
     * lie just below.
     */
    public static double roundCurrency(double value) {
        return BigDecimal.valueOf(value).setScale(CURRENCY_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
