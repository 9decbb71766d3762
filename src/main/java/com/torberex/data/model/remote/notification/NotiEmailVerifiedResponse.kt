/*
 * Maps a JSON notification onto the shared NotificationResponse fields plus a photo URL, with
 * message falling back to empty when absent.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding, a discriminator value of "99" selects this class.
 */
@SerialName("99")
@Serializable
data class NotiEmailVerifiedResponse(
    @SerialName("noti_id")
    override val id: Long,
    @SerialName("create_date")
    override val createDate: String,
    @SerialName("message")
    override val message: String = "",
    @SerialName("acked")
    override val isRead: String,
    @SerialName("photo_url")
    val photoUrl: String
) : NotificationResponse
