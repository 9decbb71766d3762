/*
 * Builds one ArcadeHistoryEntity from a history response. Each code field goes to its own code
 * mapper: card type, QC type, QC result and progress status. Card content goes to
 * ArcadeCardContentResponseMapper. The shape of the content depends on the raw card type code,
 * compared upper-cased against ArcadeCardTypeEntity.ImageCollect.code.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ArcadeHistoryResponse
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.model.arcade.ArcadeHistoryPointEntity
import com.torberex.domain.model.arcade.ArcadeObjectionEntity
import java.util.Locale

object ArcadeHistoryResponseMapper : Mapper<ArcadeHistoryResponse, ArcadeHistoryEntity> {

    override fun mapDomain(input: ArcadeHistoryResponse): ArcadeHistoryEntity {
        // point pairs the base points with the QC additional points. failReasonLangSetKey is null
        // when the response has no failReason.
        return ArcadeHistoryEntity(
            id = input.id,
            point = ArcadeHistoryPointEntity(
                amount = input.points,
                additional = input.qcAdditionalPoints
            ),
            cardType = ArcadeCardTypeCodeMapper.type(input.cardType),
            qcType = ArcadeQcTypeCodeMapper.type(input.qcType),
            qcResult = ArcadeQcResultCodeMapper.type(input.qcResult),
            status = ArcadeStatusCodeMapper.type(input.progressStatus),
            content = if (input.cardType.uppercase(Locale.getDefault()) == ArcadeCardTypeEntity.ImageCollect.code) {
                // Image-collect cards reuse the content mapper's mapCardContent extension for the
                // shared part. A null or blank imageUrl becomes an empty string, so "  " ends up
                // as "".
                ArcadeCardContentEntity.ImageCollect(
                    content = ArcadeCardContentResponseMapper.run { input.content.mapCardContent() },
                    imageUrl = input.content.imageUrl?.ifBlank { null } ?: ""
                )
            } else {
                // Every other card type takes the content mapper's mapDomain result as it is.
                ArcadeCardContentResponseMapper.mapDomain(input.content)
            },
            objection = input.objection?.let {
                // The objection needs both an id and a deny reason. If either is null, the whole
                // objection becomes null instead of a partial entity.
                if (it.id != null && it.denyReason != null) {
                    ArcadeObjectionEntity(
                        id = it.id.toLong(),
                        reason = it.denyReason
                    )
                } else {
                    null
                }
            },
            failReasonLangSetKey = input.failReason?.langSetKey
        )
    }
}
