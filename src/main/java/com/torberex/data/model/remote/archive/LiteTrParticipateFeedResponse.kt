/*
 * Decodes one JSON feed entry into a Kotlin value through kotlinx.serialization, with each
 * property's SerialName giving the snake_case JSON key it reads, such as req_id for id or src_lang
 * for fromLanguage. The class fills every property of LiteTranslationFeedResponse, so callers can
 * work with it through that interface.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName "CTR" is the serial name kotlinx.serialization uses as the type
 * discriminator when this class is encoded or decoded polymorphically. Properties without defaults
 * are required, so a payload missing create_date or res fails decoding, while absent optional keys
 * take their defaults, such as block_id becoming -1.
 */
@Serializable
@SerialName("CTR")
internal data class LiteTrParticipateFeedResponse(
    @SerialName("req_id")
    override val id: Long,
    @SerialName("user")
    override val user: SimpleUserResponse? = null,
    @SerialName("create_date")
    override val createDate: String,
    @SerialName("field")
    override val field: FieldResponse,
    @SerialName("memo")
    override val memo: String? = null,
    @SerialName("status")
    override val status: String,
    @SerialName("points")
    override val points: Int,
    @SerialName("content_type")
    override val contentType: String,
    @SerialName("content")
    override val content: String? = null,
    @SerialName("res")
    override val responses: List<TranslationReplyResponse>,
    @SerialName("req_options")
    override val options: RequestOptionResponse? = null,
    @SerialName("selected")
    override val selected: String = "",
    @SerialName("report_cnt")
    override val reportCount: Int,
    @SerialName("blinded")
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
    override val blockId: Long = -1L,
    @SerialName("audio_transcription")
    override val audioTranscription: AudioTranscriptionResponse? = null
): LiteTranslationFeedResponse
