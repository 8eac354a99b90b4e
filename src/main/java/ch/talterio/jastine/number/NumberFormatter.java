/*
 * Builds a new DecimalFormat on each call, so no formatter object is shared between calls or
 * threads.
 */
package ch.talterio.jastine.number;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Numbers as the tax model shows them: with at most a number of decimals, with or without
 * the Swiss thousands separator (1'234.5).
 */
public class NumberFormatter {

    public static String format(Double value, int maxDecimals, boolean grouping) {
        if (value == null) {
            return "";
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator('\'');
        DecimalFormat format = new DecimalFormat("#,##0.###", symbols);
        format.setGroupingUsed(grouping);
        // Replaces the pattern's three decimals and rounds half-even: 0.125 with 2 gives 0.12, and
        // 1234.5678 with 2 and grouping gives 1'234.57.
        format.setMaximumFractionDigits(maxDecimals);
        // The BigDecimal built from Double.toString keeps that text's digits; trailing zeros drop,
        // so 2.0 gives 2.
        return format.format(new BigDecimal(value.toString()));
    }

}
