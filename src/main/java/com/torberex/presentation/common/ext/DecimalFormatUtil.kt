/*
 * Builds a new DecimalFormat from pattern with US symbols: '.' decimals, ',' grouping.
 */
package com.torberex.presentation.common.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun DecimalFormat.toUsFormat(pattern: String): DecimalFormat {
    return DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
}
