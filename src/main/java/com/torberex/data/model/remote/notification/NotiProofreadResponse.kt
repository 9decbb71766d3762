/*
 * Decodes a proofreading notification from JSON into the NotificationResponse shape, mapping
 * snake_case keys and defaulting absent message, service and photo fields to empty strings or -1.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level "9" is the type tag kotlinx.serialization matches when decoding
 * NotificationResponse polymorphically.
 */
@Serializable
@SerialName("9")
internal data class NotiProofreadResponse(
    @SerialName("noti_id")
    override val id: Long,
    @SerialName("create_date")
    override val createDate: String,
    override val message: String = "",
    @SerialName("acked")
    override val isRead: String,
    @SerialName("service_type")
    val serviceType: String = "",
    @SerialName("service_id")
    val serviceId: Long = -1,
    @SerialName("photo_cn")
    val photoChina: String = "",
    @SerialName("photo_url")
    val photoGlobal: String = ""
) : NotificationResponse
