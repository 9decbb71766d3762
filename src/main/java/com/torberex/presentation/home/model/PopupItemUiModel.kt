/*
 * Turns a domain popup entity into a parcelable UI model, translating its string type code into a
 * TargetType.
 */
package com.torberex.presentation.home.model

import android.os.Parcelable
import com.torberex.domain.model.popup.PopupItemEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so instances can be put into a Bundle or Intent extra.
 */
@Parcelize
data class PopupItemUiModel(
    val id: Long,
    val targetType: TargetType,
    val targetId: Long,
    val targetUrl: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
) : Parcelable

internal fun PopupItemEntity.toUiModel() = PopupItemUiModel(
    id = id,
    targetType = when (typeCode) {
        // Any code not listed, including NOTHING's own code, falls to NOTHING; for example "XX"
        // gives NOTHING.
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
