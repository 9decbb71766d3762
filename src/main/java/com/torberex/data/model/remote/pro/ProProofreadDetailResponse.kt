/*
 * Describes one pro proofreading request in its JSON form, binding snake_case keys to Kotlin
 * properties through kotlinx.serialization so the decoded object can be used as a DataModel.
 */
package com.torberex.data.model.remote.pro

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import com.torberex.data.model.remote.archive.AssigneeResponse
import com.torberex.data.model.remote.archive.AttachmentFileResponse
import com.torberex.data.model.remote.archive.FieldResponse
import com.torberex.data.model.remote.archive.PaymentInfoResponse
import com.torberex.data.model.remote.archive.PhaseResponse
import com.torberex.data.model.remote.archive.SentenceResponse
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with no default, such as req_id, status, field, phase, payment_info, file_list and
 * content_length, must be present or decoding throws, while defaulted keys may be left out. For
 * example, a body without lang_id, sentence_list, memo and title decodes to langId = -1, an empty
 * sentences list, an empty memo and a null title.
 */
@Serializable
data class ProProofreadDetailResponse(
    @SerialName("req_id") val id: Long,
    @SerialName("user") val user: SimpleUserResponse? = null,
    @SerialName("create_date") val createDate: String,
    @SerialName("field") val field: FieldResponse,
    @SerialName("memo") val memo: String = "",
    @SerialName("status") val status: String,
    @SerialName("detail_status") val detailStatus: String,
    @SerialName("content_type") val contentType: String,
    @SerialName("due_date") val dueDate: String,
    @SerialName("assignee_list") val assignees: List<AssigneeResponse>? = null,
    @SerialName("phase") val phase: PhaseResponse,
    @SerialName("payment_info") val paymentInfo: PaymentInfoResponse,
    @SerialName("progress") val progress: Int,
    @SerialName("file_list") val files: List<AttachmentFileResponse>,
    @SerialName("content") val content: String = "",
    @SerialName("content_length") val contentLength: Int,
    @SerialName("title") val title: String? = null,
    @SerialName("payment_due_date") val paymentDueDate: String = "",
    @SerialName("lang") val language: LanguageResponse? = null,
    @SerialName("proofreader") val proofreader: SimpleUserWrapperResponse? = null,
    @SerialName("lang_id") val langId: Int = -1,
    @SerialName("sentence_list") val sentences: List<SentenceResponse> = emptyList(),
    @SerialName("cancel_code") val cancelCode: String? = null,
) : DataModel
