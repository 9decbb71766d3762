/*
 * Holds one page of notifications, with each list entry decoded through
 * NotificationResponseDeserializer.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing after_page key leaves nextPage null.
 */
@Serializable
data class NotificationPagingResponse(
    @SerialName("list")
    val items: List<
            @Serializable(with = NotificationResponseDeserializer::class)
            NotificationResponse>,
    @SerialName("after_page")
    val nextPage: String? = null,
) : DataModel
