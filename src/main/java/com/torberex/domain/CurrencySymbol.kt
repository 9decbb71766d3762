package com.torberex.domain

/**
 * Currency symbol strings that pair with the numeric codes in CurrencyCode.
 */
object CurrencySymbol {
    const val USD = "$"
    const val YUAN = "¥"
}
