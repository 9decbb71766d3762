/*
 * Maps one notification JSON object with snake_case keys onto a NotificationResponse; noti_id,
 * create_date, acked and photo_url have no default and must be present, while absent optional keys
 * fall back to null or an empty string.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding, this class-level name is the discriminator value that selects this
 * class, so it must stay distinct from the names of other NotificationResponse subclasses.
 */
@SerialName(value = "8")
@Serializable
data class NotiMoveToDetailResponse(
    @SerialName(value = "noti_id")
    override val id: Long,
    @SerialName(value = "create_date")
    override val createDate: String,
    @SerialName(value = "message")
    override val message: String = "",
    @SerialName(value = "acked")
    override val isRead: String,
    @SerialName(value = "page")
    val page: String? = null,
    @SerialName(value = "service_type")
    val serviceType: String = "",
    @SerialName(value = "id1")
    val id1: Long? = null,
    @SerialName(value = "id2")
    val id2: Long? = null,
    @SerialName(value = "req_id")
    val requestId: Long? = null,
    @SerialName(value = "photo_url")
    val photoUrl: String,
) : NotificationResponse
