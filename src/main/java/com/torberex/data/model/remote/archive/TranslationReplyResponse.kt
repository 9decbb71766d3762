/*
 * Describes a translation reply decoded from remote JSON, mapping snake_case keys onto properties
 * and exposing participant and selection status through LiteReplyStatusResponse.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.lite.LiteReplyStatusResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only memo, blindMsg and permissions have defaults, so JSON missing any other key fails to
 * decode.
 */
@Serializable
data class TranslationReplyResponse(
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
    val permissions: PermissionsResponse? = null
): DataModel, LiteReplyStatusResponse
