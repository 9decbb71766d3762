package com.torberex.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of a text selection sheet: the text, whether it is the current choice, and whether the
 * screen is laid out right to left (the check mark then goes on the left).
 */
@Parcelize
data class TextSelectionUiModel(
    val text: String,
    val isSelected: Boolean,
    val isRtl: Boolean
) : Parcelable
