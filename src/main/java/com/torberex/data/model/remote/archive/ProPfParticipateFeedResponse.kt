/*
 * Maps one "PPR" item of a JSON feed onto the ProProofreadFeedResponse interface, with each
 * property filled from the key named in its @SerialName. The data is kept as it arrives: dates,
 * statuses and codes stay strings, and nested objects stay their own response types.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level "PPR" is the serial name that kotlinx.serialization writes and matches as the
 * type discriminator for polymorphic use. A key missing from the JSON falls back to its default:
 * null, an empty string or list, or -1 for langId. Any key without a default is required, so
 * decoding fails when it is absent.
 */
@Serializable
@SerialName("PPR")
data class ProPfParticipateFeedResponse(
    @SerialName("req_id")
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
    override val title: String? = null,
    @SerialName("payment_due_date")
    override val paymentDueDate: String = "",
    @SerialName("lang")
    override val language: LanguageResponse,
    @SerialName("proofreader")
    override val proofreader: SimpleUserWrapperResponse? = null,
    @SerialName("lang_id")
    override val langId: Int = -1,
    @SerialName("sentence_list")
    override val sentences: List<SentenceResponse> = emptyList(),
    @SerialName("cancel_code")
    override val cancelCode: String = "",
) : ProProofreadFeedResponse
