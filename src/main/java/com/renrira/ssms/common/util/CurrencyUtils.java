package com.renrira.ssms.common.util;

import com.renrira.ssms.util.Util;

/**
 * Amounts as the app shows them: rupees with Indian digit grouping.
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    public static String formatAmount(double amount) {
        return Util.formatRupee(amount);
    }
}
