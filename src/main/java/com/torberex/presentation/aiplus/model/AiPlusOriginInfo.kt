/*
 * Parcelable wrapper carrying only a maximum length, copied from the domain origin-info entity.
 */
package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import com.torberex.domain.model.aiplus.AiPlusOriginInfoEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiPlusOriginInfo(
    val maxLength: Int
) : Parcelable

fun AiPlusOriginInfoEntity.toUiModel() = AiPlusOriginInfo(maxLength)
