package com.torberex.data.mapper.pro

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.ProVideoInfoResponse
import com.torberex.domain.model.pro.ProYoutubeContent

/**
 * Field names differ between layers: sourceId becomes srcId, url contentUrl, and duration
 * durationInMillis.
 */
val VideoInfoResponseMapper = Mapper<ProVideoInfoResponse, ProYoutubeContent> { res ->
    ProYoutubeContent(
        srcId = res.sourceId,
        title = res.title,
        thumbnailUrl = res.thumbnailUrl,
        contentUrl = res.url,
        durationInMillis = res.duration,
        hasCaptionFile = res.hasCaptionFile.fromYn()
    )
}
