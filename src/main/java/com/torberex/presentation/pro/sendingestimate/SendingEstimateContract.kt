/*
 * Declares the minimum and maximum price bounds, which are private to this file.
 */
package com.torberex.presentation.pro.sendingestimate

private const val DEFAULT_MIN_PRICE = 5
private const val DEFAULT_MAX_PRICE = 2200
