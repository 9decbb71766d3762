package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.ArcadeImageCollectCardEntity

/**
 * A missing history object or a null total_count both become a totalCount of 0, so the
 * entity never holds null.
 */
internal fun ArcadeImageCollectCardResponse.toDomain(): ArcadeImageCollectCardEntity {
    return ArcadeImageCollectCardEntity(
        eventId = this.eventId,
        categoryLangSetKey = this.categoryLangSetKey,
        maxPoint = this.maxPoint,
        imageUrl = this.imageUrl,
        status = this.status,
        totalCount = history?.totalCount ?: 0,
        // langText 가 null 이면 빈 문자열로 대체
        langText = langText ?: "",
        shouldShowGuide = shouldShowGuide.fromYn()
    )
}
