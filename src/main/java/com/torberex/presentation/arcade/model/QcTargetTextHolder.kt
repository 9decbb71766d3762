/*
 * Label text and color resource for a qc target type button, with Edit as a shared preset.
 */
package com.torberex.presentation.arcade.model

import androidx.annotation.ColorRes
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet

/**
 * target text of qc target type button
 */
data class QcTargetTextHolder(
    val text: String = "",
    @ColorRes val color: Int = R.color.label_on_bg_primary,
) {
    companion object {
        /**
         * Edit is built once when the companion initializes, so its text keeps whatever
         * LangSet.get returned then.
         */
        val Edit = QcTargetTextHolder(
            text = LangSet.get(key = "arcade_edit_sentence"),
            color = R.color.label_on_bg_tertiary
        )
    }
}
