/*
 * Models translation entries of the lite archive feed. The sealed interface adds translation
 * fields to LiteFeed, and its two nested data classes split entries into participate and request
 * variants, which differ only in their status type and in carrying myResponse or isFreeRequest.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.ParticipantTranslationResponse
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * Because the interface is sealed, a when over it can be exhaustive without an else branch once
 * every subtype in this package is covered.
 */
sealed interface LiteTranslationFeed : LiteFeed {
    val contentType: TranslateContentType
    val languagePair: LanguagePair
    val contentUrl: String
    val longTrId: Long

    /**
     * Can be handled as either this interface or LiteParticipateFeed; status is narrowed to
     * LiteStatus.LiteParticipateStatus, and myResponse may be null.
     */
    data class LiteTrParticipateFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val point: Int,
        override val content: String,
        override val responses: List<ParticipantTranslationResponse>,
        override val isSecret: Boolean,
        override val canReport: Boolean,
        override val canParticipate: Boolean,
        override val contentType: TranslateContentType,
        override val languagePair: LanguagePair,
        override val contentUrl: String,
        override val longTrId: Long,
        override val status: LiteStatus.LiteParticipateStatus,
        override val myResponse: ParticipantTranslationResponse?
    ) : LiteTranslationFeed, LiteParticipateFeed

    /**
     * Counterpart for requests: status is narrowed to LiteStatus.LiteRequestStatus, and it carries
     * isFreeRequest instead of myResponse.
     */
    data class LiteTrRequestFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val point: Int,
        override val content: String,
        override val responses: List<ParticipantTranslationResponse>,
        override val isSecret: Boolean,
        override val canReport: Boolean,
        override val canParticipate: Boolean,
        override val contentType: TranslateContentType,
        override val languagePair: LanguagePair,
        override val contentUrl: String,
        override val longTrId: Long,
        override val status: LiteStatus.LiteRequestStatus,
        override val isFreeRequest: Boolean,
    ) : LiteTranslationFeed, LiteRequestFeed
}
