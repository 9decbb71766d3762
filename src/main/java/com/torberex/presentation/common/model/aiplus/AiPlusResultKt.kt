/*
 * Builds the parcelable result UI model from the domain entity, copying only its translation text.
 */
@file:JvmName("AiPlusResultKt")

package com.torberex.presentation.common.model.aiplus

import com.torberex.domain.model.aiplus.AiPlusResultEntity

fun AiPlusResultEntity.toUiModel(): AiPlusResultUiModel {
    return AiPlusResultUiModel(
        translation = this.translation
    )
}
