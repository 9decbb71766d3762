/*
 * Parcelable code-and-message pair copied from the domain error entity.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusError(
    val errorCode: Int,
    val errorMessage: String
) : Parcelable
