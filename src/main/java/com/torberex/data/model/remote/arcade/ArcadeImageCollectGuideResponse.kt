/*
 * Maps the guide response into domain entities. The scalar fields are copied unchanged, and each
 * nested guide entry is converted in turn, so the list keeps its order and size.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity
import com.torberex.domain.model.arcade.GuideInfoEntity

fun ArcadeImageCollectGuideInfoResponse.toDomain(): ArcadeImageCollectGuideInfoEntity {
    // An empty guide list maps to an empty list, not null.
    return ArcadeImageCollectGuideInfoEntity(
        category = category,
        imageUrl = imageUrl,
        backgroundColor = backgroundColor,
        guideDescription = guideDescription,
        guideInfoList = guideInfoList.map { it.toDomain() }
    )
}

/**
 * Only title and guideUrl are passed on, and guideUrl becomes the entity's url.
 */
fun GuideInfoResponse.toDomain(): GuideInfoEntity {
    return GuideInfoEntity(
        title = title,
        url = guideUrl
    )
}
