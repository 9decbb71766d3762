/*
 * Maps the domain card entity to the presentation card, passing fields by position and turning the
 * raw status value into an ImageCollectStatus entry.
 */
@file:JvmName("ArcadeImageCollectCardKt")

package com.torberex.presentation.arcade.model.imagecollect

import com.torberex.domain.model.arcade.ArcadeImageCollectCardEntity

fun ArcadeImageCollectCardEntity.toUiModel(): ArcadeImageCollectCard {
    // Arguments are positional, so this order must follow the constructor's parameter order.
    return ArcadeImageCollectCard(
        this.eventId,
        this.categoryLangSetKey,
        this.maxPoint,
        this.imageUrl,
        // Unknown status values fall back to CLOSED
        ImageCollectStatus.entries.find { it.status == this.status }
            ?: ImageCollectStatus.CLOSED,
        this.totalCount,
        this.langText,
        this.shouldShowGuide
    )
}
