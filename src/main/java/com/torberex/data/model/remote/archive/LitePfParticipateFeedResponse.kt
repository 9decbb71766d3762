/*
 * Decodes one proofreading request feed entry from JSON keys such as req_id, res and sentence_list
 * into a LiteProofreadFeedResponse implementation. The nullable fields default to null and
 * sentences defaults to an empty list, so those keys may be absent. Every field without a default
 * must be present in the payload, or decoding fails.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name CPR is what kotlinx.serialization writes and matches as the type discriminator
 * when this class is handled polymorphically as LiteProofreadFeedResponse. Renaming it stops
 * payloads tagged with CPR from decoding into this class.
 */
@Serializable
@SerialName(value = "CPR")
data class LitePfParticipateFeedResponse(
    @SerialName(value = "req_id")
    override val id: Long,
    @SerialName(value = "user")
    override val user: SimpleUserResponse? = null,
    @SerialName(value = "create_date")
    override val createDate: String,
    @SerialName(value = "field")
    override val field: FieldResponse,
    @SerialName(value = "memo")
    override val memo: String? = null,
    @SerialName(value = "status")
    override val status: String,
    @SerialName(value = "points")
    override val points: Int,
    @SerialName(value = "content_type")
    override val contentType: String,
    @SerialName(value = "content")
    override val content: String? = null,
    @SerialName(value = "res_cnt")
    override val responseCount: Int,
    @SerialName(value = "res")
    override val responses: List<ProofreadReplyResponse>,
    @SerialName(value = "req_options")
    override val options: RequestOptionResponse? = null,
    @SerialName(value = "selected")
    override val selected: String = "",
    @SerialName("report_cnt")
    override val reportCount: Int,
    @SerialName(value = "blinded")
    override val blinded: String,
    @SerialName(value = "free_req")
    override val freeRequest: String,
    @SerialName(value = "cancel_reason")
    override val cancelReason: String? = null,
    @SerialName(value = "permissions")
    override val permission: PermissionsResponse? = null,
    @SerialName(value = "lang")
    override val language: LanguageResponse,
    @SerialName(value = "sentence_list")
    override val sentences: List<SentenceResponse> = emptyList(),
) : LiteProofreadFeedResponse
