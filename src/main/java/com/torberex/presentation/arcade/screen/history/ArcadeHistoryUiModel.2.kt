package com.torberex.presentation.arcade.screen.history

import com.torberex.domain.enums.ArcadeQcResult
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadeHistoryEntity

/**
 * Picks the UI model by content kind. Every branch copies the id, card type, QC type, status, QC
 * result and point amount unchanged.
 */
fun ArcadeHistoryEntity.toUiModel(isLayoutRtl: Boolean): ArcadeHistoryUiModel {
    // Binding content to a local lets each branch use it as its subtype. Because the when must be
    // exhaustive, a new content subtype needs its own branch here.
    return when (val content = content) {
        is ArcadeCardContentEntity.Video -> {
            // Video, Image and Chat turn a missing objection into an empty reason. Text, Proofread
            // and Undefined keep it null.
            ArcadeHistoryUiModel.Video(
                cardId = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                objectionReason = objection?.reason.orEmpty(),
                isLayoutRtl = isLayoutRtl,
            )
        }

        is ArcadeCardContentEntity.Image -> {
            ArcadeHistoryUiModel.Image(
                cardId = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                objectionReason = objection?.reason.orEmpty(),
                isLayoutRtl = isLayoutRtl,
            )
        }

        is ArcadeCardContentEntity.Chat -> {
            // Only Chat also carries the additional points and a fail reason key read from its
            // content.
            ArcadeHistoryUiModel.Chat(
                cardId = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                objectionReason = objection?.reason.orEmpty(),
                isLayoutRtl = isLayoutRtl,
                additionalPoint = point.additional,
                failReasonLangKey = content.failReasonLangSetKey,
            )
        }

        is ArcadeCardContentEntity.Text -> {
            // Text becomes Proofread only when the card is QC and the QC type is Proofread. Any
            // other text card falls to Text, including a QC card of another type.
            if (cardType is ArcadeCardTypeEntity.QC && qcType is ArcadeQcType.Proofread) {
                ArcadeHistoryUiModel.Proofread(
                    cardId = id,
                    cardType = cardType,
                    qcType = qcType,
                    status = status,
                    qcResult = qcResult,
                    point = point.amount,
                    content = content,
                    objectionReason = objection?.reason,
                    isLayoutRtl = isLayoutRtl,
                )
            } else {
                ArcadeHistoryUiModel.Text(
                    cardId = id,
                    cardType = cardType,
                    qcType = qcType,
                    status = status,
                    qcResult = qcResult,
                    point = point.amount,
                    content = content,
                    objectionReason = objection?.reason,
                    isLayoutRtl = isLayoutRtl,
                )
            }
        }

        is ArcadeCardContentEntity.ImageCollect -> {
            // ImageCollect takes no objection reason. A failure is shown through the content's
            // fail reason key instead.
            ArcadeHistoryUiModel.ImageCollect(
                cardId = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                failReasonLangKey = content.failReasonLangSetKey,
                isLayoutRtl = isLayoutRtl,
            )
        }

        is ArcadeCardContentEntity.Undefined -> ArcadeHistoryUiModel.Undefined(
            cardId = id,
            cardType = cardType,
            qcType = qcType,
            status = status,
            qcResult = qcResult,
            point = point.amount,
            content = content,
            objectionReason = objection?.reason,
            isLayoutRtl = isLayoutRtl,
        )
    }
}
