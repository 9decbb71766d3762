/*
 * Holds one arcade history record as an immutable value, combining an id, points, card type,
 * quality-check type and result, status and card content.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.enums.ArcadeQcResult
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.DomainModel

/**
 * The objection and the fail reason key are nullable, so a record may carry neither.
 */
data class ArcadeHistoryEntity(
    val id: Long,
    val point: ArcadeHistoryPointEntity,
    val cardType: ArcadeCardTypeEntity,
    val qcType: ArcadeQcType,
    val qcResult: ArcadeQcResult,
    val status: ArcadeStatus,
    val content: ArcadeCardContentEntity,
    val objection: ArcadeObjectionEntity?,
    val failReasonLangSetKey: String?,
) : DomainModel
