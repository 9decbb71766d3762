/*
 * Parcelable holder for a length limit, so it can travel in Android bundles.
 */
package com.torberex.presentation.common.model.aiplus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusOriginInfo(
    val maxLength: Int
) : Parcelable
