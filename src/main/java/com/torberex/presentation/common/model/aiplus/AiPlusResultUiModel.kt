/*
 * Parcelable wrapper around one translation string, passable through Android bundles.
 */
package com.torberex.presentation.common.model.aiplus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusResultUiModel(
    val translation: String
) : Parcelable
