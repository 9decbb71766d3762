/*
 * Maps a work record to its domain entity and picks the work type from the type code.
 */
package com.torberex.data.repository.user.model

import com.torberex.domain.model.user.WorkEntity
import com.torberex.domain.model.user.WorkTypeEntity

fun WorkResponse.toDomain(): WorkEntity {
    // Only "F" or "f" gives FullTime; any other code, such as "P", becomes PartTime.
    return WorkEntity(
        type = if (this.type.equals("F", ignoreCase = true)) WorkTypeEntity.FullTime else WorkTypeEntity.PartTime,
        unit = this.unit
    )
}
