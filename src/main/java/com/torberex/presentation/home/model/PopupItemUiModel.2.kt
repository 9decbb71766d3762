package com.torberex.presentation.home.model

import com.torberex.domain.model.popup.PopupItemEntity

data class PopupItemUiModel(
    val id: Int,
    val typeCode: TargetType,
    val targetId: Int,
    val targetUrl: String,
    val title: String,
    val description: String,
    val imageUrl: String,
)

/**
 * Maps the raw type code to a TargetType. A code that matches none of the listed entries becomes
 * NOTHING rather than throwing.
 */
internal fun PopupItemEntity.toUiModel() = PopupItemUiModel(
    id = id,
    typeCode = when (typeCode) {
        TargetType.ARCADE.code -> TargetType.ARCADE
        TargetType.BROWSER.code -> TargetType.BROWSER
        TargetType.EVENT.code -> TargetType.EVENT
        TargetType.TRANSLATION.code -> TargetType.TRANSLATION
        TargetType.WEB_VIEW.code -> TargetType.WEB_VIEW
        else -> TargetType.NOTHING
    },
    targetId = targetId,
    targetUrl = targetUrl,
    title = title,
    description = description,
    imageUrl = imageUrl
)
