/*
 * Bundles record metadata and recording thresholds with minimum and maximum assign counts into one
 * requirement.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.translate.RecordMetaEntity

/**
 * Nothing here keeps minAssign at or below maxAssign.
 */
data class RequirementEntity(
    val recordMetaEntity: RecordMetaEntity,
    val recordBasisEntity: RecordBasisEntity,
    val minAssign: Int,
    val maxAssign: Int
) : DomainModel
