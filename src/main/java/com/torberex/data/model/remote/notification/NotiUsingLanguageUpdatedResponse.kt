/*
 * Holds a notification that decodes polymorphically as NotificationResponse when its discriminator
 * is "98", and adds a photo URL.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here message is non-null and defaults to an empty string, while acked and photo_url must be
 * present.
 */
@Serializable
@SerialName("98")
data class NotiUsingLanguageUpdatedResponse(
    @SerialName("noti_id") override val id: Long,
    @SerialName("create_date") override val createDate: String,
    override val message: String = "",
    @SerialName("acked") override val isRead: String,
    @SerialName("photo_url") val photoUrl: String,
) : NotificationResponse
