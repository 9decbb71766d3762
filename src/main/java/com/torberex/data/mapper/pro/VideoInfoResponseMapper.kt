package com.torberex.data.mapper.pro

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.ProVideoInfoResponse
import com.torberex.domain.model.pro.ProYoutubeContent

/**
 * Field names differ between layers: sourceId becomes code, thumbnailUrl thumbUrl, and duration
 * playTime.
 */
val VideoInfoResponseMapper = Mapper<ProVideoInfoResponse, ProYoutubeContent> { res ->
    ProYoutubeContent(
        code = res.sourceId,
        title = res.title,
        thumbUrl = res.thumbnailUrl,
        url = res.url,
        playTime = res.duration,
        isCaptionAvailable = !res.hasCaptionFile.fromYn()
    )
}
