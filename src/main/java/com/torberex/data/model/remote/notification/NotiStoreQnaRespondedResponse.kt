/*
 * Decodes a notification that a store Q&A entry was answered, carrying that entry in qna.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("5")
data class NotiStoreQnaRespondedResponse(
    @SerialName("noti_id") override val id: Long,
    @SerialName("create_date") override val createDate: String,
    override val message: String = "",
    @SerialName("acked") override val isRead: String,
    val qna: StoreQnaResponse
) : NotificationResponse
