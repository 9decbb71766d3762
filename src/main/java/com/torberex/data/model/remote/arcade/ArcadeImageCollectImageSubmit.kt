/*
 * Converts an image submission result into its domain entity. The image URL is copied as is, and
 * the duplicate and terms-agreement values become the entity's flags through fromYn.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity

/**
 * A null caption becomes an empty string.
 */
fun ArcadeImageCollectResultResponse.toDomain(): ArcadeImageCollectResultEntity {
    return ArcadeImageCollectResultEntity(
        imageUrl = imageUrl,
        isDuplicated = duplicatedValue.fromYn(),
        caption = caption.orEmpty(),
        isTermsAgree = isTermsAgree.fromYn()
    )
}
