/*
 * Converts an arcade play response into a domain play-info entity. It suspends because the user
 * mapping and the language lookups go through repositories. The public mapDomain hands the user
 * part to ArcadeUserResponseMapper and the card part to private extension functions. Those
 * functions in turn map the points, the chat metadata and each QC reason. A real card that lacks
 * content, points or permission makes the whole mapping throw instead of returning a partial
 * entity.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.arcade.ArcadeCardPointResponse
import com.torberex.data.model.remote.arcade.ArcadeCardResponse
import com.torberex.data.model.remote.arcade.ArcadeChatMetaResponse
import com.torberex.data.model.remote.arcade.ArcadePlayResponse
import com.torberex.data.model.remote.arcade.ChatQcReasonResponse
import com.torberex.data.model.remote.arcade.toArcadeCardTypeEntity
import com.torberex.data.model.remote.arcade.toArcadeQcTypeCode
import com.torberex.data.model.remote.arcade.toDomain
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.model.arcade.ArcadeCardEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.model.arcade.CardPermissionEntity
import com.torberex.domain.model.arcade.CardPointEntity
import com.torberex.domain.model.arcade.ChatMetaDataEntity
import com.torberex.domain.model.arcade.ChatQcReasonLangSetEntity
import com.torberex.domain.model.arcade.LanguageMetaEntity
import com.torberex.domain.repository.LanguageListRepository

class ArcadePlayResponseMapper constructor(
    private val languageListRepository: LanguageListRepository,
    private val arcadeUserResponseMapper: ArcadeUserResponseMapper
) : SuspendMapper<ArcadePlayResponse, ArcadePlayInfoEntity> {

    /**
     * The card and popup stay null when the response omits them, while user and userStats are read
     * directly.
     */
    override suspend fun mapDomain(input: ArcadePlayResponse): ArcadePlayInfoEntity {
        return ArcadePlayInfoEntity(
            card = input.card?.mapDomain(),
            user = arcadeUserResponseMapper.mapDomain(input.user),
            qcWaitingPoint = input.userStats.canEarnPoints,
            popup = input.popup?.toDomain()
        )
    }

    // A card id of -1 means there is no card to play
    private suspend fun ArcadeCardResponse.mapDomain(): ArcadeCardEntity? {
        if (id == -1L) return null

        // Each requireNotNull throws IllegalArgumentException on null and smart-casts its field to
        // non-null, which the constructor call below relies on.
        requireNotNull(content) { "content must not be null" }
        requireNotNull(points) { "points must not be null" }
        requireNotNull(permission) { "permission must not be null" }

        // The card and QC types are converted once for the entity's own fields and again for the
        // point mapping. The source language is looked up only when srcLangId is present, while
        // the destination language is always looked up.
        return ArcadeCardEntity(
            id = id,
            cardType = cardType.toArcadeCardTypeEntity(),
            qcType = qcType.toArcadeQcTypeCode(),
            content = content.toDomain(),
            pointInfo = points.mapDomain(
                cardType.toArcadeCardTypeEntity(),
                qcType.toArcadeQcTypeCode(),
                pointRate
            ),
            permission = CardPermissionEntity(permission.report.fromYn()),
            languages = LanguageMetaEntity(
                srcLanguage = content.srcLangId?.let { languageListRepository.getById(it) },
                dstLanguage = languageListRepository.getById(content.dstLangId)
            ),
            chatMeta = chatMeta?.mapDomain() ?: ChatMetaDataEntity.Empty
        )
    }

    /**
     * Only point depends on the types; the three QC outcome values and the card-level pointRate
     * are copied unchanged.
     */
    private fun ArcadeCardPointResponse.mapDomain(
        cardType: ArcadeCardTypeEntity,
        qcType: ArcadeQcType,
        pointRate: Int
    ): CardPointEntity {
        // The point value is chosen by card type. A QC card earns the chat value only when its QC
        // type is Chat, and every other QC type, like any other card type, gets 0.
        val point = when (cardType) {
            ArcadeCardTypeEntity.Translate -> tr
            ArcadeCardTypeEntity.Dictation -> dic
            ArcadeCardTypeEntity.Chat -> chat
            ArcadeCardTypeEntity.QC -> when (qcType) {
                ArcadeQcType.Chat -> chat
                else -> 0
            }
            else -> 0
        }

        return CardPointEntity(
            point = point,
            qcGood = qcPassed,
            qcNotBad = qcEditedPassed,
            qcBad = qcEditedFailed,
            rate = pointRate
        )
    }

    /**
     * Absent length bounds fall back to 0 and Int.MAX_VALUE, so a missing limit never restricts
     * input; for example, min null and max 200 gives the range 0 to 200. Missing reason lists
     * become empty lists, and talkers passes through as received.
     */
    private fun ArcadeChatMetaResponse.mapDomain(): ChatMetaDataEntity {
        return ChatMetaDataEntity(
            minInputLength = chatLength.min ?: 0,
            maxInputLength = chatLength.max ?: Int.MAX_VALUE,
            suitableReasons = chatQcReason?.appropriate?.map { it.mapDomain() } ?: emptyList(),
            unsuitableReasons = chatQcReason?.inappropriate?.map { it.mapDomain() } ?: emptyList(),
            talkers = talkers
        )
    }

    /**
     * A missing subLangSetKey becomes an empty string so that the entity field is never null.
     */
    private fun ChatQcReasonResponse.mapDomain(): ChatQcReasonLangSetEntity {
        return ChatQcReasonLangSetEntity(
            id = this.id,
            langSetKey = this.langSetKey,
            subLangSetKey = this.subLangSetKey ?: ""
        )
    }
}
