/*
 * Models a proofreading feed item in two variants, one for the requester's side and one for a
 * participant's side. Each data class implements this sealed interface together with
 * LiteRequestFeed or LiteParticipateFeed. That way it inherits the shared feed members and a
 * status type narrowed to its role. Because the interface is sealed, a when over LiteProofreadFeed
 * can be exhaustive without an else branch. The request variant adds isFreeRequest, and the
 * participate variant adds a nullable myResponse.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.ParticipantProofreadResponse
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * 교정 Feed 최소 구성 단위
 */
sealed interface LiteProofreadFeed : LiteFeed {

    /**
     * Proofreading-specific member that both variants must supply, beside the members they
     * override from the other feed interfaces.
     */
    val language: LanguageInfoEntity

    /**
     * Sentences carried by the feed; both data classes store the list as given, so an empty list
     * is not rejected here.
     */
    val sentenceEntities: List<SentenceEntity>

    /**
     * 요청 교정 Feed 최소 구성 단위
     */
    data class LitePfRequestFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val point: Int,
        override val content: String,
        override val responses: List<ParticipantProofreadResponse>,
        override val isSecret: Boolean,
        override val canReport: Boolean,
        override val canParticipate: Boolean,
        override val language: LanguageInfoEntity,
        override val sentenceEntities: List<SentenceEntity>,
        override val status: LiteStatus.LiteRequestStatus,
        override val isFreeRequest: Boolean,
    ) : LiteProofreadFeed, LiteRequestFeed

    /**
     * 참여 교정 Feed 최소 구성 단위
     */
    data class LitePfParticipateFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val point: Int,
        override val content: String,
        override val responses: List<ParticipantProofreadResponse>,
        override val isSecret: Boolean,
        override val canReport: Boolean,
        override val canParticipate: Boolean,
        override val language: LanguageInfoEntity,
        override val sentenceEntities: List<SentenceEntity>,
        override val status: LiteStatus.LiteParticipateStatus,
        override val myResponse: ParticipantProofreadResponse?,
    ) : LiteProofreadFeed, LiteParticipateFeed
}
