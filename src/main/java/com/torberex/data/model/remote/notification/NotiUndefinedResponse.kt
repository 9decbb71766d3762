/*
 * Holds a notification that decodes polymorphically as NotificationResponse when its class
 * discriminator is "0".
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing acked field decodes as an empty string, and message may be null.
 */
@Serializable
@SerialName("0")
data class NotiUndefinedResponse(
    @SerialName("noti_id") override val id: Long,
    @SerialName("create_date") override val createDate: String,
    override val message: String?,
    @SerialName("acked") override val isRead: String = "",
) : NotificationResponse
