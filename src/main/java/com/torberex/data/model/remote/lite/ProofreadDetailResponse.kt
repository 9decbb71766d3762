/*
 * Describes the detailed JSON payload for one proofread request, decoded by kotlinx.serialization
 * into a data class that nests language, field, option, user, permission, sentence and reply
 * models.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.archive.FieldResponse
import com.torberex.data.model.remote.archive.PermissionsResponse
import com.torberex.data.model.remote.archive.ProofreadReplyResponse
import com.torberex.data.model.remote.archive.RequestOptionResponse
import com.torberex.data.model.remote.archive.SentenceResponse
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a snake_case JSON key to a property. Keys with defaults may be absent and
 * then decode to an empty string, an empty list or, for permissions, null. Every other key is
 * required, so a payload missing one fails to decode. Values such as blinded, free_req and
 * selected are kept as raw strings.
 */
@Serializable
data class ProofreadDetailResponse(
    @SerialName("req_id") val id: Long,
    @SerialName("content_type") val contentType: String,
    @SerialName("content") val content: String = "",
    @SerialName("sentence_list") val sentences: List<SentenceResponse> = emptyList(),
    @SerialName("lang") val language: LanguageResponse,
    @SerialName("points") val points: Int,
    @SerialName("status") val status: String,
    @SerialName("create_date") val createDate: String,
    @SerialName("res_cnt") val responseCount: Int,
    @SerialName("report_cnt") val reportCount: Int,
    @SerialName("blinded") val blinded: String,
    @SerialName("memo") val memo: String = "",
    @SerialName("free_req") val freeRequest: String,
    @SerialName("field") val field: FieldResponse,
    @SerialName("cancel_reason") val cancelReason: String = "",
    @SerialName("req_options") val options: RequestOptionResponse,
    @SerialName("user") val user: SimpleUserResponse,
    @SerialName("permissions") val permission: PermissionsResponse? = null,
    @SerialName("res") val responses: List<ProofreadReplyResponse>,
    @SerialName("selected") val selected: String = ""
): DataModel
