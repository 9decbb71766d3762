/*
 * Serializable remote model for a notice, mapping the snake_case JSON keys notice_info_id and
 * publish_type to its properties.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeInfoResponse(
    @SerialName("notice_info_id")
    val id: Int,
    @SerialName("publish_type")
    val publishType: String,
    val title: String,
    val url: String
) : DataModel
