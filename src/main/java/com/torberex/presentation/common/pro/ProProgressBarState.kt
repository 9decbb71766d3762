/*
 * Holds what a progress bar displays: its fill amount, tint color resource and visibility.
 */
package com.torberex.presentation.common.pro

import androidx.annotation.ColorRes

data class ProProgressBarState(
    val progress: Int,
    @ColorRes val tintColor: Int,
    val visible: Boolean,
)
