/*
 * Maps one feed entry from JSON into an immutable value that implements ProProofreadFeedResponse,
 * with @SerialName mapping each snake_case key onto its property. Dates stay raw strings, and
 * nested objects decode through their own response types.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input and then take those defaults: a missing
 * lang_id gives -1, and a missing sentence_list gives an empty list. Properties without defaults,
 * such as status or due_date, must be present or decoding fails. When decoded polymorphically, the
 * class serial name PPQ is the discriminator value that selects this class.
 */
@Serializable
@SerialName("PPQ")
data class ProPfRequestFeedResponse(
    @SerialName("req_id")
    override val id: Long,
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
    override val title: String? = null,
    @SerialName("payment_due_date")
    override val paymentDueDate: String = "",
    @SerialName("lang")
    override val language: LanguageResponse,
    override val proofreader: SimpleUserWrapperResponse? = null,
    @SerialName("lang_id")
    override val langId: Int = -1,
    @SerialName("sentence_list")
    override val sentences: List<SentenceResponse> = listOf(),
    @SerialName("cancel_code")
    override val cancelCode: String = "",
) : ProProofreadFeedResponse
