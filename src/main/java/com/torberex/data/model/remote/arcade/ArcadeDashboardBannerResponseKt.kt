/*
 * Maps the remote banner response to its domain entity, flattening the nested background and
 * action objects into flat fields and converting each text block separately.
 */
@file:JvmName("ArcadeDashboardBannerResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeDashboardBannerEntity
import com.torberex.domain.model.arcade.ArcadeDashboardBannerTextEntity

/**
 * A null tag or subtitle stays null, while title is always converted; the action's web view URL
 * info splits into a base URL and an append part.
 */
fun ArcadeDashboardBannerResponse.toDomain(): ArcadeDashboardBannerEntity {
    return ArcadeDashboardBannerEntity(
        tagInfo = if (tagInfo == null) null else (tagInfo.toDomain()),
        titleInfo = titleInfo.toDomain(),
        subtitleInfo = if (subTitleInfo == null) null else (subTitleInfo.toDomain()),
        backgroundColor = background.color,
        backgroundImageUrl = background.imageUrl,
        actionType = action.type,
        actionUrl = action.webViewUrlInfo.baseUrl,
        actionUrlAppend = action.webViewUrlInfo.append
    )
}

/**
 * The color string is passed through unchanged.
 */
fun ArcadeDashboardBannerText.toDomain(): ArcadeDashboardBannerTextEntity {
    return ArcadeDashboardBannerTextEntity(
        text = text,
        color = color
    )
}
