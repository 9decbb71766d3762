package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity

/**
 * imageId is filled from the image URL, and a null caption becomes an empty string.
 */
fun ArcadeImageCollectResultResponse.toDomain(): ArcadeImageCollectResultEntity {
    return ArcadeImageCollectResultEntity(
        imageId = imageUrl,
        isDuplicated = duplicatedValue.fromYn(),
        caption = caption.orEmpty(),
        uploadAsPublic = isTermsAgree.fromYn()
    )
}
