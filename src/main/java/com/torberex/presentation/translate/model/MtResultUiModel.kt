/*
 * Holds one machine translation result for display, with its romanized text and light and dark
 * colors, and derives view settings from the expanded and speaking flags.
 */
package com.torberex.presentation.translate.model

import androidx.annotation.DrawableRes
import com.torberex.design.resource.R

data class MtResultUiModel(
    val mtType: String,
    val mtContent: String,
    val mtContentRomanize: String,
    val mtColorLight: String,
    val mtColorDark: String,
    val isExpanded: Boolean,
    val isTtsPlaying: Boolean,
) {
    /**
     * Collapsed shows at most two romanized lines. Expanded lifts the limit with Int.MAX_VALUE.
     */
    val romanizeMaxLine: Int
        get() = if (isExpanded) Int.MAX_VALUE else 2

    /**
     * The annotation targets the getter, so lint treats the returned value as a drawable id.
     */
    @get:DrawableRes
    val ttsIcon: Int
        get() = if (isTtsPlaying) {
            R.drawable.ic_speaker_system_blue_24dp
        } else {
            R.drawable.ic_speaker_24dp
        }

}
