/*
 * Parcelable id-and-content pair copied from the domain meta entity.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusMeta(
    val id: String,
    val content: String
) : Parcelable
