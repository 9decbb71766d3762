/*
 * Converts a network news record into the domain News model. Missing type or title becomes an
 * empty string, and each "y" flag, in any case, becomes true while any other value becomes false.
 */
package com.torberex.core.data.remote.model

import com.torberex.core.domain.model.News

fun NewsResponse.toNews(): News {
    return News(
        id = id,
        type = type ?: "",
        targetId = targetId,
        targetUrl = targetUrl,
        allowComment = allowComment.equals("y", ignoreCase = true),
        comments = comments,
        title = title ?: "",
        content = content,
        pictureUrl = pictureUrl,
        image = image,
        useDetail = useDetail.equals("y", ignoreCase = true),
        detailResponseList = detailResponseList?.mapNotNull { it.getMediaItem() } ?: emptyList(),
        createDate = createDate,
        isTop = isTop?.equals("y", ignoreCase = true) ?: false,
        showCondition = showCondition?.equals("y", ignoreCase = true) ?: false
    )
}
