package com.torberex.core.data.remote.model

import com.torberex.core.domain.model.News

/**
 * Flags arrive as strings, and only "y" in either case counts as true. A missing type or title
 * becomes an empty string, and images without a mediaItem are dropped.
 */
fun NewsResponse.toNews(): News {
    return News(
        id = id,
        type = type ?: "",
        targetId = targetId,
        targetUrl = targetUrl,
        isCommentOpen = allowComment.equals("y", ignoreCase = true),
        comment = comments,
        title = title ?: "",
        content = content,
        thumbnailUrl = pictureUrl,
        image = image,
        isInTranslator = useDetail.equals("y", ignoreCase = true),
        productImages = detailResponseList?.mapNotNull { it.mediaItem } ?: emptyList(),
        date = createDate,
        isPinned = isTop?.equals("y", ignoreCase = true) ?: false,
        hasTimer = showCondition?.equals("y", ignoreCase = true) ?: false
    )
}
