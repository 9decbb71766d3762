/*
 * Pairs a work type with an optional unit count and derives a one-letter code for the type.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

data class WorkEntity(
    val type: WorkTypeEntity,
    val unit: Int?
) : DomainModel {

    /**
     * The when covers every enum value, so adding a work type forces a new letter here.
     */
    val typeToString
        get() = when (type) {
            WorkTypeEntity.FullTime -> "F"
            WorkTypeEntity.PartTime -> "P"
        }
}
