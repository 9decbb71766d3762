package com.torberex.presentation.common.widget

internal const val START_POSITION = 0

/**
 * Example: 1500 becomes 1.5f.
 */
internal fun Number.convertMillisToSec(): Float = this.toFloat() / 1000f
