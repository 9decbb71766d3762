/*
 * Decodes a remote video-info payload and maps it onto the pro domain content entity.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.model.DataModel
import com.torberex.domain.model.pro.ProYoutubeContentEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to an empty string or zero instead of
 * failing.
 */
@Serializable
data class ProVideoInfoResponse(
    @SerialName("source_id") val sourceId: String = "",
    val title: String = "",
    val duration: Long = 0,
    @SerialName("thumbnail_url") val thumbnailUrl: String = "",
    val url: String = "",
    @SerialName("exist_caption_file") val hasCaptionFile: String = ""
) : DataModel

/**
 * Arguments are positional, so duration must follow url to match the entity's constructor order;
 * fromYn converts the raw caption-flag string.
 */
fun ProVideoInfoResponse.toDomain(): ProYoutubeContentEntity =
    ProYoutubeContentEntity(
        sourceId, title, thumbnailUrl, url, duration, hasCaptionFile.fromYn()
    )
