/*
 * Pairs a work type with an optional unit; typeToString maps full-time to F and part-time to P for
 * the work_type parameter.
 */
package com.torberex.presentation.profile.model

import com.torberex.domain.model.user.WorkEntity
import com.torberex.domain.model.user.WorkTypeEntity

data class WorksUiModel(
    val type: WorkTypeEntity,
    val unit: Int?,
) {
    val typeToString
        get() = when (type) {
            WorkTypeEntity.FullTime -> "F"
            WorkTypeEntity.PartTime -> "P"
        }
}

fun WorkEntity.toUiModel() = WorksUiModel(type, unit)
