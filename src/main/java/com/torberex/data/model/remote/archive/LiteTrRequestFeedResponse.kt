/*
 * Describes one request entry in an archive feed as kotlinx.serialization decodes it, mapping the
 * snake_case JSON keys onto the properties that LiteTranslationFeedResponse requires.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic decoding, this serial name is the discriminator value that selects this class.
 * Properties with defaults may be absent from the JSON: a missing block_id gives blockId = -1, and
 * a missing selected gives an empty string. Every property without a default, such as req_id, res
 * or src_lang, must be present, or decoding fails.
 */
@SerialName("CTQ")
@Serializable
data class LiteTrRequestFeedResponse(
    @SerialName("req_id")
    override val id: Long,
    override val user: SimpleUserResponse? = null,
    @SerialName("create_date")
    override val createDate: String,
    override val field: FieldResponse,
    override val memo: String? = null,
    override val status: String,
    override val points: Int,
    @SerialName("content_type")
    override val contentType: String,
    override val content: String? = null,
    @SerialName("res")
    override val responses: List<TranslationReplyResponse>,
    @SerialName("req_options")
    override val options: RequestOptionResponse? = null,
    override val selected: String = "",
    @SerialName("report_cnt")
    override val reportCount: Int,
    override val blinded: String,
    @SerialName("free_req")
    override val freeRequest: String,
    @SerialName("cancel_reason")
    override val cancelReason: String? = null,
    @SerialName("permissions")
    override val permission: PermissionsResponse? = null,
    @SerialName("src_lang")
    override val fromLanguage: LanguageResponse,
    @SerialName("dst_lang")
    override val toLanguage: LanguageResponse,
    @SerialName("content_url")
    override val contentUrl: String? = null,
    @SerialName("long_req_id")
    override val longReqId: Long? = null,
    @SerialName("block_id")
    override val blockId: Long = -1,
    @SerialName("audio_transcription")
    override val audioTranscription: AudioTranscriptionResponse? = null,
) : LiteTranslationFeedResponse
