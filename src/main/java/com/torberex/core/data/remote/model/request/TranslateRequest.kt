/*
 * Maps a translation request onto the shared Crowd base, forwarding the common fields unchanged.
 * It fills the Translate languages from the src_lang and dst_lang keys. The single contentUrl is
 * exposed as an audio or image URL depending on the content kind.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.SimpleUser
import com.torberex.core.data.remote.model.util.FieldResponse
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameters without val are only passed up to Crowd; permissions reaches it as
 * permission.
 */
class TranslateRequest(
    id: Long,
    user: SimpleUser?,
    createDate: String,
    field: FieldResponse?,
    memo: String?,
    status: String,
    points: Int,
    contentType: String,
    content: String?,
    responseCount: Int,
    responses: List<TranslateResponse>,
    options: RequestOptions,
    selected: String,
    reportCount: Int,
    blinded: String,
    freeRequest: String,
    cancelReason: String?,
    permissions: Crowd.Permissions,
    @SerializedName("src_lang")
    override val fromLanguage: Language,
    @SerializedName("dst_lang")
    override val toLanguage: Language,
    @SerializedName("content_url")
    val contentUrl: String?,
    @SerializedName("long_req_id")
    val longReqId: Long?,
    @SerializedName("block_id")
    val blockId: Long,
    @SerializedName("audio_transcription")
    val audioTranscription: AudioTranscription,
) : Crowd<TranslateResponse>(
    id = id,
    user = user,
    createDate = createDate,
    field = field,
    memo = memo,
    status = status,
    points = points,
    contentType = contentType,
    content = content,
    responseCount = responseCount,
    responses = responses,
    options = options,
    selected = selected,
    reportCount = reportCount,
    blinded = blinded,
    freeRequest = freeRequest,
    cancelReason = cancelReason,
    permission = permissions
), Translate {

    /**
     * Gives contentUrl only for AUDIO content; it gives an empty string otherwise or when the URL
     * is null, so callers never see null.
     */
    val audioContentUrl: String
        get() = if (getContentKind() == Crowd.ContentType.AUDIO) {
            contentUrl ?: ""
        } else {
            ""
        }
    /**
     * Works the same way as audioContentUrl but for IMAGE content.
     */
    val imageContentUrl: String
        get() = if (getContentKind() == Crowd.ContentType.IMAGE) {
            contentUrl ?: ""
        } else {
            ""
        }
    /**
     * A null, zero or negative longReqId means not long text. For example, 0 gives false and 12
     * gives true.
     */
    val isLongTextType: Boolean
        get() = longReqId != null && longReqId > 0
}
