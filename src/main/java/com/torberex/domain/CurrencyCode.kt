/*
 * Integer currency codes; CurrencySymbol holds the matching symbols, where the RMB entry is named
 * YUAN.
 */
package com.torberex.domain

object CurrencyCode {
    const val USD = 5
    const val RMB = 45
}
