/*
 * Converts an arcade score response into its domain entity, interpreting the update flag through
 * fromYn and turning the date string into a timestamp.
 */
@file:JvmName("ArcadeScoreResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.arcade.ArcadeScoreInfoEntity

fun ArcadeScoreResponse.toDomain(): ArcadeScoreInfoEntity {
    // Parsing expects targetDate in the yyyy-MM-dd pattern.
    return ArcadeScoreInfoEntity(
        updated.fromYn(),
        ResponseDateUtils.toTimestamp(targetDate, "yyyy-MM-dd")
    )
}
