/*
 * Converts level info and each sub-level into domain entities, keeping sub-level order.
 */
@file:JvmName("LevelInfoResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.model.arcade.SubLevelInfoEntity

fun LevelInfoResponse.toDomain(): LevelInfoEntity {
    // Values pass positionally, so this order must match the entity's parameters.
    return LevelInfoEntity(
        level,
        nextLevel,
        imageUrl,
        // -1 marks a missing next level exp
        nextLevelExp ?: -1,
        subLevelInfos.map {
            it.toDomain()
        }
    )
}

fun SubLevelInfoResponse.toDomain(): SubLevelInfoEntity {
    // Both sub-level fields pass through unchanged.
    return SubLevelInfoEntity(subLevel, subLevelExp)
}
