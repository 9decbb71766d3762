/*
 * Converts arcade card entities from the domain layer into presentation UI models. toUiModel
 * branches on the runtime type of the card content and hands off to a per-content mapper. That
 * mapper then branches on cardType, and for QC cards also on qcType, to pick one concrete
 * ArcadeCardUiModel. Any combination no branch covers becomes Undefined. Shared helpers turn the
 * language metadata and point info into UI shapes: most QC cards get good, notBad and bad points,
 * while the other cards get a single point with a rate.
 */
package com.torberex.presentation.arcade.model.mapper

import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.ArcadeCardEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.CardPointEntity
import com.torberex.domain.model.arcade.LanguageMetaEntity
import com.torberex.presentation.arcade.model.ArcadeCardUiModel
import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.Chat
import com.torberex.presentation.arcade.model.ChatQC
import com.torberex.presentation.arcade.model.ChatQcPoint
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.DicImage
import com.torberex.presentation.arcade.model.DicImageQC
import com.torberex.presentation.arcade.model.DicVideo
import com.torberex.presentation.arcade.model.DicVideoQC
import com.torberex.presentation.arcade.model.Proofread
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.SNS
import com.torberex.presentation.arcade.model.TrImage
import com.torberex.presentation.arcade.model.TrImageQC
import com.torberex.presentation.arcade.model.TrText
import com.torberex.presentation.arcade.model.TrTextQC
import com.torberex.presentation.arcade.model.TrVideo
import com.torberex.presentation.arcade.model.TrVideoQC
import com.torberex.presentation.arcade.model.Undefined
import com.torberex.presentation.common.model.BoxingImage
import com.torberex.presentation.common.model.toCoordinate

/**
 * Binding content to cardContent in the when subject lets each branch pass the smart-cast subtype
 * on. For Text content, a QC card whose qcType is Proofread goes to mapProofreadCard; every other
 * Text card goes to mapTextCard, which checks cardType again. Content kinds other than Text,
 * Video, Image and Chat give Undefined.
 */
fun ArcadeCardEntity.toUiModel(): ArcadeCardUiModel {
    return when (val cardContent = content) {
        is ArcadeCardContentEntity.Text -> {
            when (cardType) {
                is ArcadeCardTypeEntity.QC -> {
                    // mapTextCard has a Proofread branch that builds the same Proofread fields, so
                    // either path gives the same result for these cards.
                    if (qcType == ArcadeQcType.Proofread) {
                        mapProofreadCard(id, cardContent)
                    } else {
                        mapTextCard(id, cardContent)
                    }
                }
                else -> {
                    // Non-QC text cards are handed over as they are; mapTextCard returns Undefined
                    // for any cardType except Translate and QC.
                    mapTextCard(id, cardContent)
                }
            }
        }
        is ArcadeCardContentEntity.Video -> {
            mapVideoCard(id, cardContent)
        }
        is ArcadeCardContentEntity.Image -> {
            mapImageCard(id, cardContent)
        }
        is ArcadeCardContentEntity.Chat -> {
            mapChatCard(id, cardContent)
        }
        else -> Undefined
    }
}

/**
 * Translate cards become TrText with a single DefinitePoint. QC cards split by qcType: Translate
 * gives TrTextQC and Proofread gives Proofread. There is no Dictation branch, so a Dictation card
 * with Text content maps to Undefined. The caller passes cardId instead of reading id from the
 * receiver.
 */
fun ArcadeCardEntity.mapTextCard(
    cardId: Long,
    cardContent: ArcadeCardContentEntity.Text
): ArcadeCardUiModel {
    return when (cardType) {
        is ArcadeCardTypeEntity.Translate -> {
            TrText(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = pointInfo.mapDefinitePoint(),
                contentText = cardContent.text,
                canReport = permission.report,
                sns = SNS(
                    type = cardContent.snsType,
                    name = cardContent.snsName
                )
            )
        }
        is ArcadeCardTypeEntity.QC -> {
            when (qcType) {
                ArcadeQcType.Translate -> {
                    // If submissionSetEntity or its source is null, submissionText falls back to
                    // an empty string, so the QC model always gets a non-null string.
                    TrTextQC(
                        cardId = cardId,
                        cardLanguage = languages.mapCardLanguageInfo(),
                        pointInfo = pointInfo.mapQcPoint(),
                        contentText = cardContent.text,
                        canReport = permission.report,
                        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
                        sns = SNS(
                            type = cardContent.snsType,
                            name = cardContent.snsName
                        )
                    )
                }
                // This must stay field-for-field the same as mapProofreadCard, because toUiModel
                // sends Proofread cards there instead.
                ArcadeQcType.Proofread -> {
                    Proofread(
                        cardId = cardId,
                        cardLanguage = languages.mapCardLanguageInfo(),
                        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
                        pointInfo = pointInfo.mapQcPoint()
                    )
                }
                else -> Undefined
            }
        }
        else -> Undefined
    }
}

/**
 * Every video model takes the playback position from timeStamp and the video id from
 * videoContentEntity.sourceId. Translate and Dictation give the plain models, and QC cards split
 * by qcType into the QC variants. All other types give Undefined.
 */
fun ArcadeCardEntity.mapVideoCard(
    cardId: Long,
    cardContent: ArcadeCardContentEntity.Video
): ArcadeCardUiModel {
    return when (cardType) {
        is ArcadeCardTypeEntity.Translate -> {
            TrVideo(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = pointInfo.mapDefinitePoint(),
                contentText = cardContent.text,
                canReport = permission.report,
                timeStamp = cardContent.timeStamp,
                videoId = cardContent.videoContentEntity.sourceId,
            )
        }
        is ArcadeCardTypeEntity.Dictation -> {
            // Unlike TrVideo and the QC video models, DicVideo is built without contentText, so
            // the card text is dropped for this type.
            DicVideo(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = pointInfo.mapDefinitePoint(),
                canReport = permission.report,
                timeStamp = cardContent.timeStamp,
                videoId = cardContent.videoContentEntity.sourceId
            )
        }
        is ArcadeCardTypeEntity.QC -> {
            // Only the Translate and Dictation QC types have video models. A Proofread QC card
            // with Video content, for example, ends up as Undefined.
            when (qcType) {
                ArcadeQcType.Translate -> {
                    TrVideoQC(
                        cardId = cardId,
                        cardLanguage = languages.mapCardLanguageInfo(),
                        pointInfo = pointInfo.mapQcPoint(),
                        contentText = cardContent.text,
                        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
                        canReport = permission.report,
                        timeStamp = cardContent.timeStamp,
                        videoId = cardContent.videoContentEntity.sourceId
                    )
                }
                ArcadeQcType.Dictation -> {
                    DicVideoQC(
                        cardId = cardId,
                        cardLanguage = languages.mapCardLanguageInfo(),
                        pointInfo = pointInfo.mapQcPoint(),
                        contentText = cardContent.text,
                        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
                        canReport = permission.report,
                        timeStamp = cardContent.timeStamp,
                        videoId = cardContent.videoContentEntity.sourceId
                    )
                }
                else -> Undefined
            }
        }
        else -> Undefined
    }
}

/**
 * Each image model wraps imageUrl and the box points, converted by toCoordinate, in a BoxingImage.
 * The dispatch matches the video mapper: Translate, Dictation, then QC split into Translate and
 * Dictation. Unlike DicVideo, DicImage does carry contentText.
 */
fun ArcadeCardEntity.mapImageCard(
    cardId: Long,
    cardContent: ArcadeCardContentEntity.Image
): ArcadeCardUiModel {
    return when (cardType) {
        is ArcadeCardTypeEntity.Translate -> {
            TrImage(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = pointInfo.mapDefinitePoint(),
                contentText = cardContent.text,
                canReport = permission.report,
                image = BoxingImage(
                    imgUrl = cardContent.imageUrl,
                    coordinate = cardContent.boxPointEntities.toCoordinate()
                )
            )
        }
        is ArcadeCardTypeEntity.Dictation -> {
            DicImage(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = pointInfo.mapDefinitePoint(),
                contentText = cardContent.text,
                canReport = permission.report,
                image = BoxingImage(
                    imgUrl = cardContent.imageUrl,
                    coordinate = cardContent.boxPointEntities.toCoordinate()
                )
            )
        }
        is ArcadeCardTypeEntity.QC -> {
            when (qcType) {
                ArcadeQcType.Translate -> {
                    TrImageQC(
                        cardId = cardId,
                        cardLanguage = languages.mapCardLanguageInfo(),
                        pointInfo = pointInfo.mapQcPoint(),
                        contentText = cardContent.text,
                        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
                        canReport = permission.report,
                        image = BoxingImage(
                            imgUrl = cardContent.imageUrl,
                            coordinate = cardContent.boxPointEntities.toCoordinate()
                        )
                    )
                }
                ArcadeQcType.Dictation -> {
                    DicImageQC(
                        cardId = cardId,
                        cardLanguage = languages.mapCardLanguageInfo(),
                        pointInfo = pointInfo.mapQcPoint(),
                        contentText = cardContent.text,
                        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
                        canReport = permission.report,
                        image = BoxingImage(
                            imgUrl = cardContent.imageUrl,
                            coordinate = cardContent.boxPointEntities.toCoordinate()
                        )
                    )
                }
                else -> Undefined
            }
        }
        else -> Undefined
    }
}

/**
 * Both chat models share topic, chatList and chatMeta.talkers. The plain Chat model also gets the
 * minimum and maximum input lengths from chatMeta.
 */
fun ArcadeCardEntity.mapChatCard(
    cardId: Long,
    cardContent: ArcadeCardContentEntity.Chat
): ArcadeCardUiModel {
    return when (cardType) {
        is ArcadeCardTypeEntity.Chat -> {
            Chat(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = pointInfo.mapDefinitePoint(),
                topic = cardContent.topic,
                chatList = cardContent.chatList,
                talkers = chatMeta.talkers,
                minInputLength = chatMeta.minInputLength,
                maxInputLength = chatMeta.maxInputLength
            )
        }
        is ArcadeCardTypeEntity.QC -> {
            // The QC branch does not look at qcType, so any QC card with Chat content becomes
            // ChatQC. Its points come from point and rate through ChatQcPoint instead of
            // mapQcPoint. Each suitable and unsuitable reason is converted through toChatQcReason.
            ChatQC(
                cardId = cardId,
                cardLanguage = languages.mapCardLanguageInfo(),
                pointInfo = ChatQcPoint(
                    point = pointInfo.point,
                    pointRate = pointInfo.rate
                ),
                topic = cardContent.topic,
                chatList = cardContent.chatList,
                talkers = chatMeta.talkers,
                suitableReasons = chatMeta.suitableReasons.map { it.toChatQcReason() },
                unsuitableReasons = chatMeta.unsuitableReasons.map { it.toChatQcReason() }
            )
        }
        else -> Undefined
    }
}

/**
 * This does not check cardType or qcType, so only toUiModel's Proofread QC branch should call it.
 * Its return type is Proofread, not the general ArcadeCardUiModel.
 */
fun ArcadeCardEntity.mapProofreadCard(
    cardId: Long,
    cardContent: ArcadeCardContentEntity.Text
): Proofread {
    return Proofread(
        cardId = cardId,
        cardLanguage = languages.mapCardLanguageInfo(),
        submissionText = cardContent.submissionSetEntity?.source?.content ?: "",
        pointInfo = pointInfo.mapQcPoint()
    )
}

/**
 * srcLanguage is nullable and becomes an empty srcName when it is absent. dstLanguage is read
 * directly.
 */
fun LanguageMetaEntity.mapCardLanguageInfo(): CardLanguageInfo {
    return CardLanguageInfo(
        srcName = srcLanguage?.origin ?: "",
        dstName = dstLanguage.origin
    )
}

/**
 * Copies the card's single reward point and its rate; the QC fields are not used.
 */
fun CardPointEntity.mapDefinitePoint(): DefinitePoint {
    return DefinitePoint(
        point = point,
        pointRate = rate
    )
}

/**
 * The three QC outcome points share one rate. The plain point field is not used here.
 */
fun CardPointEntity.mapQcPoint(): QcPoint {
    return QcPoint(
        goodPoint = qcGood,
        notBadPoint = qcNotBad,
        badPoint = qcBad,
        pointRate = rate
    )
}
