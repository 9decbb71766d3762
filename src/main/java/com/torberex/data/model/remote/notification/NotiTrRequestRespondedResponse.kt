/*
 * Describes a notification payload reporting a response to a translation request, carrying the
 * request detail, the response id and the language ids.
 */
package com.torberex.data.model.remote.notification

import com.torberex.data.model.remote.lite.TranslateRequestDetailResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "4" selects this class during polymorphic NotificationResponse decoding; an absent
 * message key decodes as an empty string.
 */
@Serializable
@SerialName("4")
data class NotiTrRequestRespondedResponse(
    @SerialName("noti_id") override val id: Long,
    @SerialName("create_date") override val createDate: String,
    @SerialName("message") override val message: String? = "",
    @SerialName("acked") override val isRead: String,
    @SerialName("req_tr") val trRequest: TranslateRequestDetailResponse,
    @SerialName("res_id") val responseId: Long,
    @SerialName("src_lang_id") val srcLangId: Int,
    @SerialName("dst_lang_id") val dstLangId: Int
) : NotificationResponse
