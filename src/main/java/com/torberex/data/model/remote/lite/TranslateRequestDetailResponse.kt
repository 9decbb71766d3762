/*
 * Describes one translation request's detail as it arrives in JSON. kotlinx.serialization maps the
 * snake_case keys onto these properties and decodes the nested language, user, option, permission
 * and result models into their own response types.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.archive.AudioTranscriptionResponse
import com.torberex.data.model.remote.archive.PermissionsResponse
import com.torberex.data.model.remote.archive.RequestOptionResponse
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without a default, such as content_type, free_req and res, must be present or decoding
 * throws. When absent, content, content_url, memo and field_name become empty strings, field_id
 * becomes -1, and audio_transcription, cancel_reason and permissions become null.
 */
@Serializable
data class TranslateRequestDetailResponse(
    @SerialName("req_id") val id: Long,
    val content: String = "",
    @SerialName("content_url") val contentUrl: String = "",
    @SerialName("content_type") val contentType: String,
    @SerialName("audio_transcription") val audioTranscription: AudioTranscriptionResponse? = null,
    @SerialName("src_lang") val fromLanguage: LanguageResponse,
    @SerialName("dst_lang") val toLanguage: LanguageResponse,
    val points: Int,
    val status: String,
    @SerialName("create_date") val createDate: String,
    @SerialName("report_cnt") val reportCount: Int,
    @SerialName("blinded") val isBlind: Boolean,
    @SerialName("req_tr_options") val options: RequestOptionResponse,
    val memo: String = "",
    @SerialName("field_id") val fieldId: Int = -1,
    @SerialName("field_name") val fieldName: String = "",
    @SerialName("free_req") val isFreeRequest: String,
    val user: SimpleUserResponse,
    @SerialName("cancel_reason") val cancelReason: String? = null,
    @SerialName("permissions") val permission: PermissionsResponse? = null,
    @SerialName("res") val translateList: List<LiteTranslateResultResponse>
) : DataModel
