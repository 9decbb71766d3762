/*
 * Decodes one translation result from a JSON payload with kotlinx.serialization, mapping its
 * snake_case keys to properties. The `override` on `selectionStatusCode` and `participant` shows
 * they fill members of `LiteReplyStatusResponse` or `DataModel`.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.archive.LiteParticipantResponse
import com.torberex.data.model.remote.archive.PermissionsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the last four keys may be absent from the JSON; they then fall back to "N", null, null and
 * false. Under default decoding settings, every other key must be present, including the nullable
 * `memo`, or decoding fails.
 */
@Serializable
data class LiteTranslateResultResponse(
    @SerialName("res_id")
    val id: Long,
    @SerialName("tr_content")
    val content: String,
    @SerialName("create_tr_date")
    val createDate: String,
    @SerialName("selected")
    override val selectionStatusCode: String,
    @SerialName("report_cnt")
    val reportCount: Int,
    @SerialName("blinded")
    val idBlinded: Boolean,
    @SerialName("memo")
    val memo: String?,
    @SerialName("user")
    override val participant: LiteParticipantResponse,
    @SerialName("recommend_cnt")
    val recommendCount: Int,
    @SerialName("recommend_history")
    val recommendHistory: String = "N",
    @SerialName("is_mtpe")
    val hasMTPE: Boolean,
    @SerialName("permissions")
    val permission: PermissionsResponse? = null,
    @SerialName("blind_msg")
    val blindMessage: String? = null,
    @SerialName("is_similar_with_mt")
    val hasSimilarMt: Boolean = false,
) : DataModel, LiteReplyStatusResponse
