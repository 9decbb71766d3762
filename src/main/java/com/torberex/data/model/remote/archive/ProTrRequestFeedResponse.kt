/*
 * Decodes one translation-request item of a feed with kotlinx.serialization, and implements
 * ProTranslationFeedResponse so it can be handled like the other items of that type. Within
 * polymorphic decoding, the serial name "PTQ" picks this class.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the JSON. Properties without defaults must be
 * present, or decoding fails with a missing-field error. For title, an absent key yields "" but an
 * explicit null yields null. Unlike title, memo, content, paymentDueDate and serviceType are not
 * nullable.
 */
@Serializable
@SerialName("PTQ")
data class ProTrRequestFeedResponse(

    /**
     * 번역 요청 아이디
     */
    @SerialName("dt_req_id")
    override val id: Long,

    /**
     * 유저 정보
     */
    override val user: SimpleUserResponse? = null,

    @SerialName("create_date")
    override val createDate: String,

    override val field: FieldResponse,

    override val memo: String = "",

    override val status: String,

    @SerialName("detail_status")
    override val detailStatus: String,

    @SerialName("content_type")
    override val contentType: String,

    @SerialName("due_date")
    override val dueDate: String,

    @SerialName("assignee_list")
    override val assignees: List<AssigneeResponse>? = null,

    override val phase: PhaseResponse,

    @SerialName("payment_info")
    override val paymentInfo: PaymentInfoResponse,

    override val progress: Int,

    @SerialName("file_list")
    override val files: List<AttachmentFileResponse>,

    override val content: String = "",

    @SerialName("content_length")
    override val contentLength: Int,

    override val title: String? = "",

    @SerialName("payment_due_date")
    override val paymentDueDate: String = "",

    @SerialName("src_lang")
    override val fromLanguage: LanguageResponse,

    @SerialName("dst_lang")
    override val toLanguage: LanguageResponse,

    override val translator: SimpleUserWrapperResponse? = null,

    @SerialName("video_info")
    override val videoInfo: ProVideoInfoResponse? = null,

    @SerialName("service_type")
    override val serviceType: String = ""

) : ProTranslationFeedResponse
