/*
 * Pairs a sub-level number with its experience value.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

data class SubLevelInfo(val subLevel: Int, val subLevelExp: Int)
