/*
 * Converts the domain entity into the parcelable UI model, passing maxLength through unchanged.
 */
@file:JvmName("AiPlusOriginInfoKt")

package com.torberex.presentation.common.model.aiplus

import com.torberex.domain.model.aiplus.AiPlusOriginInfoEntity

fun AiPlusOriginInfoEntity.toUiModel(): AiPlusOriginInfo {
    return AiPlusOriginInfo(maxLength)
}
