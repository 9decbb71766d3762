/*
 * Maps a notice entity to its UI model, turning the entity's publish code into a PublishType.
 */
@file:JvmName("NoticeUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.NoticeInfoEntity

fun NoticeInfoEntity.toUiModel() = NoticeUiModel(
    id = this.id,
    publishType = publishType.toPublishType(),
    title = this.title,
    url = this.url
)

/**
 * Any code other than the three known ones, such as "X", falls back to ALL, just as "A" does.
 */
fun String.toPublishType() = when {
    this == PublishType.ALL.code -> PublishType.ALL
    this == PublishType.WEB.code -> PublishType.WEB
    this == PublishType.MOBILE.code -> PublishType.MOBILE
    else -> PublishType.ALL
}
