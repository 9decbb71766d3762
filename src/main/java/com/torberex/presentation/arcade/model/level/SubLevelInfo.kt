/*
 * Pairs a sub-level number with its subLevelExp integer.
 */
package com.torberex.presentation.arcade.model.level

data class SubLevelInfo(
    val subLevel: Int,
    val subLevelExp: Int
)
