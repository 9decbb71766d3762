/*
 * Describes the full detail payload of a translation request as a kotlinx.serialization model, so
 * a JSON object decodes straight into one immutable value that also counts as a DataModel.
 * Snake_case keys such as dt_req_id or src_lang are mapped onto Kotlin property names through
 * SerialName. Nested objects and lists decode through their own response types.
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
import com.torberex.data.model.remote.archive.ProVideoInfoResponse
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property without a default must be present in the input, or decoding fails with a
 * serialization exception. The five nullable properties and paymentDueDate may be absent and then
 * take their declared defaults, so callers must handle null for res, videoInfo, cancelCode,
 * translator and serviceType.
 */
@Serializable
data class ProTranslationDetailResponse(
    @SerialName("dt_req_id") val reqId: Long,
    val title: String,
    @SerialName("content_type") val contentType: String,
    @SerialName("detail_status") val detailStatus: String,
    val status: String,
    val content: String,
    @SerialName("content_length") val contentLength: Int,
    @SerialName("src_lang") val fromLanguage: LanguageResponse,
    @SerialName("dst_lang") val toLanguage: LanguageResponse,
    val user: SimpleUserResponse,
    val memo: String,
    @SerialName("due_date") val dueDate: String,
    @SerialName("create_date") val createDate: String,
    val field: FieldResponse,
    @SerialName("payment_info") val paymentInfo: PaymentInfoResponse,
    @SerialName("dt_file_list") val fileItems: List<AttachmentFileResponse>,
    val assignees: List<AssigneeResponse>,
    @SerialName("chat_open") val isOpenChat: Boolean,
    val phase: PhaseResponse,
    val res: ProProgressResponse? = null,
    @SerialName("video_info") val videoInfo: ProVideoInfoResponse? = null,
    @SerialName("cancel_code") val cancelCode: String? = null,
    @SerialName("payment_due_date") val paymentDueDate: String = "",
    val translator: SimpleUserWrapperResponse? = null,
    @SerialName("service_type") val serviceType: String? = null,
) : DataModel
