/*
 * Maps the serialized reply to its domain entity; JvmName sets the class name Java code uses for
 * these top-level functions.
 */
@file:JvmName("DormantUnlockResponseKt")

package com.torberex.data.model.remote

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.auth.DormantUnlockEntity

fun DormantUnlockResponse.toDomain(): DormantUnlockEntity {
    // The field points becomes point in the entity.
    return DormantUnlockEntity(
        isInPromotion = isInPromotion.fromYn(),
        point = points
    )
}
