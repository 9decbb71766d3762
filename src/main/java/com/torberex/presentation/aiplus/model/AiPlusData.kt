/*
 * Parcelable id-and-content pair built from the domain data entity.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusData(
    val id: String,
    val content: String
) : Parcelable
