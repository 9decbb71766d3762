/*
 * Decodes one kind of notification JSON into a NotificationResponse subtype holding a nested
 * NotiTrReceiveResponse and two language ids.
 */
package com.torberex.data.model.remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding, the serial name "3" is the discriminator value that selects this class;
 * acked stays a raw String.
 */
@Serializable
@SerialName(value = "3")
data class NotiTrRequestReceivedResponse(
    @SerialName("noti_id") override val id: Long,
    @SerialName("create_date") override val createDate: String,
    override val message: String?,
    @SerialName("acked") override val isRead: String,
    @SerialName("req_tr_recv") val trReceive: NotiTrReceiveResponse,
    @SerialName("src_lang_id") val srcLangId: Int,
    @SerialName("dst_lang_id") val dstLangId: Int,
) : NotificationResponse
