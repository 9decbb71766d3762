/*
 * Holds one proofread reply in its serialized form, mapping snake_case keys onto Kotlin properties
 * and supplying participant and selection status through LiteReplyStatusResponse.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.lite.LiteReplyStatusResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults (memo, blindMsg, permissions, sentences) may be absent when decoding;
 * any other missing key, such as res_id, makes decoding fail.
 */
@Serializable
data class ProofreadReplyResponse(
    @SerialName("res_id")
    val id: Long,
    @SerialName("create_date")
    val createDate: String,
    @SerialName("user")
    override val participant: LiteParticipantResponse,
    val content: String,
    val memo: String = "",
    @SerialName("selected")
    override val selectionStatusCode: String,
    @SerialName("report_cnt")
    val reportCount: Int,
    val blinded: String,
    @SerialName("blind_msg")
    val blindMsg: String = "",
    val permissions: PermissionsResponse? = null,
    @SerialName("sentence_list")
    val sentences: List<SentenceResponse> = emptyList()
): DataModel, LiteReplyStatusResponse
