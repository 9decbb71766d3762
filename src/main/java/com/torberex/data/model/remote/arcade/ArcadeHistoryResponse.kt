package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.torberex.domain.enums.ArcadeQcResult
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.model.arcade.ArcadeHistoryPointEntity
import com.torberex.domain.model.arcade.ArcadeObjectionEntity
import java.util.Locale

@Serializable
data class ArcadeHistoryResponse(
    val id: Long,
    @SerialName("card_type")
    val cardType: String,
    @SerialName("progress_status")
    val progressStatus: String,
    @SerialName("qc_type")
    val qcType: String? = null,
    @SerialName("qc_result")
    val qcResult: String? = null,
    val points: Int,
    @SerialName("qc_additional_points")
    val qcAdditionalPoints: Int,
    val content: ArcadeCardContentResponse,
    val objection: ObjectionResponse? = null,
    @SerialName("fail_reason")
    val failReason: FailReasonResponse? = null,
) : DataModel

/**
 * The two point fields are grouped into one ArcadeHistoryPointEntity. Each code string is parsed
 * with the matching converter in this file.
 */
fun ArcadeHistoryResponse.toDomain() = ArcadeHistoryEntity(
    id = id,
    point = ArcadeHistoryPointEntity(
        amount = points,
        additional = qcAdditionalPoints
    ),
    cardType = cardType.toArcadeCardTypeEntity(),
    qcType = qcType.toArcadeQcTypeCode(),
    qcResult = qcResult.toArcadeQcResult(),
    status = progressStatus.toArcadeStatus(),
    content = when (cardType.uppercase(Locale.getDefault())) {
        ArcadeCardTypeEntity.ImageCollect.code -> ArcadeCardContentEntity.ImageCollect(
            content = content.mapCardContent(),
            imageUrl = (content.imageUrl ?: "").takeIf {
                it.isNotBlank()
            } ?: ""
        )
        else -> content.toDomain()
    },
    objection = objection?.takeIf { it.id != null && it.denyReason != null }?.let {
        ArcadeObjectionEntity(
            id = it.id!!.toLong(),
            reason = it.denyReason!!
        )
    },
    failReasonLangSetKey = failReason?.langSetKey,
)

fun String.toArcadeCardTypeEntity() = when (this.uppercase(Locale.getDefault())) {
    ArcadeCardTypeEntity.Translate.code -> { ArcadeCardTypeEntity.Translate }
    ArcadeCardTypeEntity.QC.code -> { ArcadeCardTypeEntity.QC }
    ArcadeCardTypeEntity.Dictation.code -> { ArcadeCardTypeEntity.Dictation }
    ArcadeCardTypeEntity.Chat.code -> { ArcadeCardTypeEntity.Chat }
    ArcadeCardTypeEntity.ImageCollect.code -> { ArcadeCardTypeEntity.ImageCollect }
    else -> { ArcadeCardTypeEntity.Undefined }
}

/**
 * Null input and unknown codes both give Nothing. Reading uses CODE_PASS and CODE_FAIL, which hold
 * the same strings as CODE_GOOD and CODE_BAD in toCode(), so a round trip returns the same value.
 */
fun String?.toArcadeQcResult() = when (this?.uppercase(Locale.getDefault())) {
    CODE_PASS -> ArcadeQcResult.Good
    CODE_NOT_BAD -> ArcadeQcResult.NotBad
    CODE_FAIL -> ArcadeQcResult.Bad
    else -> ArcadeQcResult.Nothing
}

fun ArcadeQcResult.toCode() = when (this) {
    ArcadeQcResult.Good -> CODE_GOOD
    ArcadeQcResult.NotBad -> CODE_NOT_BAD
    ArcadeQcResult.Bad -> CODE_BAD
    ArcadeQcResult.Nothing -> null
}

fun String?.toArcadeQcTypeCode() = when (this?.uppercase(Locale.getDefault())) {
    ArcadeQcType.Translate.code -> ArcadeQcType.Translate
    ArcadeQcType.Dictation.code -> ArcadeQcType.Dictation
    ArcadeQcType.Chat.code -> ArcadeQcType.Chat
    ArcadeQcType.Proofread.code -> ArcadeQcType.Proofread
    else -> ArcadeQcType.Undefined
}

/**
 * For example, "op" is uppercased to "OP" and parsed as ObjectionPending, and toCode() turns it
 * back into "OP".
 */
fun String.toArcadeStatus() = when (this.uppercase(Locale.getDefault())) {
    CODE_PENDING -> ArcadeStatus.Pending
    CODE_PASS -> ArcadeStatus.Pass
    CODE_FAIL -> ArcadeStatus.Fail
    CODE_MT -> ArcadeStatus.MachineTranslation
    CODE_OBJECTION -> ArcadeStatus.Objection
    CODE_OBJECTION_PENDING -> ArcadeStatus.ObjectionPending
    CODE_OBJECTION_ACCEPT -> ArcadeStatus.ObjectionAccept
    CODE_OBJECTION_DENY -> ArcadeStatus.ObjectionDeny
    else -> ArcadeStatus.None
}

fun ArcadeStatus.toCode() = when (this) {
    ArcadeStatus.Pending -> CODE_PENDING
    ArcadeStatus.Pass -> CODE_PASS
    ArcadeStatus.Fail -> CODE_FAIL
    ArcadeStatus.MachineTranslation -> CODE_MT
    ArcadeStatus.Objection -> CODE_OBJECTION
    ArcadeStatus.ObjectionPending -> CODE_OBJECTION_PENDING
    ArcadeStatus.ObjectionAccept -> CODE_OBJECTION_ACCEPT
    ArcadeStatus.ObjectionDeny -> CODE_OBJECTION_DENY
    ArcadeStatus.None -> null
}

/**
 * Status codes and QC result codes reuse "Y" and "N", but they never clash because separate
 * functions parse them.
 */
private const val CODE_PENDING = "P"
private const val CODE_PASS = "Y"
private const val CODE_FAIL = "N"
private const val CODE_MT = "M"
private const val CODE_OBJECTION = "O"
private const val CODE_OBJECTION_PENDING = "OP"
private const val CODE_OBJECTION_ACCEPT = "OY"
private const val CODE_OBJECTION_DENY = "ON"
private const val CODE_GOOD = "Y"
private const val CODE_NOT_BAD = "E"
private const val CODE_BAD = "N"
