/*
 * Maps the domain requirement entity to the parcelable model, converting both nested entities and
 * copying the assignment bounds unchanged.
 */
package com.torberex.presentation.event.model

import com.torberex.domain.model.event.RequirementEntity

fun RequirementEntity.toUiModel() =
    Requirement(
        recordMeta = recordMetaEntity.toUiModel(),
        recordBasis = recordBasisEntity.toUiModel(),
        minAssign = minAssign,
        maxAssign = maxAssign
    )
