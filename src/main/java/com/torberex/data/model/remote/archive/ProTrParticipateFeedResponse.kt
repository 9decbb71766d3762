/*
 * Holds one participation feed entry decoded with kotlinx.serialization, mapping each snake_case
 * JSON key onto a property of ProTranslationFeedResponse so the entry can be used through that
 * type.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a ProTranslationFeedResponse is decoded polymorphically, the discriminator value "PTR"
 * selects this class. Keys for parameters without defaults, such as dt_req_id, status, phase and
 * file_list, must be in the JSON, or decoding fails. Keys with defaults may be left out. A missing
 * title becomes "", but an explicit null title stays null. Missing user, assignee_list, translator
 * and video_info become null.
 */
@SerialName("PTR")
@Serializable
data class ProTrParticipateFeedResponse(
    @SerialName("dt_req_id")
    override val id: Long,
    @SerialName("user")
    override val user: SimpleUserResponse? = null,
    @SerialName("create_date")
    override val createDate: String,
    @SerialName("field")
    override val field: FieldResponse,
    @SerialName("memo")
    override val memo: String = "",
    @SerialName("status")
    override val status: String,
    @SerialName("detail_status")
    override val detailStatus: String,
    @SerialName("content_type")
    override val contentType: String,
    @SerialName("due_date")
    override val dueDate: String,
    @SerialName("assignee_list")
    override val assignees: List<AssigneeResponse>? = null,
    @SerialName("phase")
    override val phase: PhaseResponse,
    @SerialName("payment_info")
    override val paymentInfo: PaymentInfoResponse,
    @SerialName("progress")
    override val progress: Int,
    @SerialName("file_list")
    override val files: List<AttachmentFileResponse>,
    @SerialName("content")
    override val content: String = "",
    @SerialName("content_length")
    override val contentLength: Int,
    @SerialName("title")
    override val title: String? = "",
    @SerialName("payment_due_date")
    override val paymentDueDate: String = "",
    @SerialName("src_lang")
    override val fromLanguage: LanguageResponse,
    @SerialName("dst_lang")
    override val toLanguage: LanguageResponse,
    @SerialName("translator")
    override val translator: SimpleUserWrapperResponse? = null,
    @SerialName("video_info")
    override val videoInfo: ProVideoInfoResponse? = null,
    @SerialName("service_type")
    override val serviceType: String = ""
) : ProTranslationFeedResponse
