/*
 * Deserializes a notification of polymorphic kind "6", filling the shared NotificationResponse
 * fields and adding a translation request detail and a response id.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "message" key decodes as an empty string, while an explicit JSON null stays null.
 */
@Serializable
@SerialName("6")
data class NotiTrSelectedResponse(
    @SerialName("noti_id")
    override val id: Long,
    @SerialName("create_date")
    override val createDate: String,
    @SerialName("message")
    override val message: String? = "",
    @SerialName("acked")
    override val isRead: String,
    @SerialName("req_tr")
    val trRequest: NotiTranslationRequestDetailResponse,
    @SerialName("res_id")
    val responseId: Long
) : NotificationResponse
