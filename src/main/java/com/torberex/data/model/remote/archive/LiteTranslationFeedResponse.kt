/*
 * Read-only contract for translation items in the archive feed. It is sealed, and it adds a
 * language pair, block and long-request ids, a content URL and an audio transcription.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse

sealed interface LiteTranslationFeedResponse : ArchiveFeedResponse {
    val audioTranscription: AudioTranscriptionResponse?
    val blinded: String
    val blockId: Long
    val cancelReason: String?
    val content: String?
    val contentType: String
    val contentUrl: String?
    val status: String
    val createDate: String
    val field: FieldResponse
    val freeRequest: String
    /**
     * Both ends of the language pair are non-null, unlike the optional user, options and
     * permission.
     */
    val fromLanguage: LanguageResponse
    val id: Long
    /**
     * Null when the request is not part of a long request.
     */
    val longReqId: Long?
    val memo: String?
    val options: RequestOptionResponse?
    val permission: PermissionsResponse?
    val points: Int
    val reportCount: Int
    val responses: List<TranslationReplyResponse>
    val selected: String
    val toLanguage: LanguageResponse
    val user: SimpleUserResponse?
}
