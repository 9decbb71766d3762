/*
 * Sign checks against zero for Double, Int, Float, Long and Short; any other Number subtype
 * returns false from both.
 */
package com.torberex.presentation.common.ext

fun Number.isNegative() = when (this) {
    is Double -> this < 0
    is Int -> this < 0
    is Float -> this < 0
    is Long -> this < 0
    is Short -> this < 0
    else -> false
}

fun Number.isPositive() = when (this) {
    is Double -> this > 0
    is Int -> this > 0
    is Float -> this > 0
    is Long -> this > 0
    is Short -> this > 0
    else -> false
}
