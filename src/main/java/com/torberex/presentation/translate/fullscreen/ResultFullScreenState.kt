/*
 * Screen state whose defaults, ids of -1 and empty texts, hold until real values are set.
 */
package com.torberex.presentation.translate.fullscreen

import com.torberex.core.mvi.ViewState
import com.torberex.design.system.R

data class ResultFullScreenState(
    val fromLangId: Int = -1,
    val toLangId: Int = -1,
    val content: String = "",
    val translation: String = "",
    val isPlaying: Boolean = false
) : ViewState {
    /**
     * Recomputed on each read: system_blue while isPlaying is true, label_on_bg_primary otherwise.
     */
    val textColorRes: Int get() = if (isPlaying) R.color.system_blue else R.color.label_on_bg_primary
}
