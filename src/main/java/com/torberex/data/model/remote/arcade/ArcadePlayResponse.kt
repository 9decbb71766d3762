/*
 * Decodes an arcade play reply and maps its popup into the domain popup entity.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import com.torberex.domain.model.arcade.ArcadePlayPopupTypeEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing arcade_card or popup keys decode as null, while arcade_user and user_stats have no
 * default, so decoding fails without them.
 */
@Serializable
data class ArcadePlayResponse(
    @SerialName("arcade_card") val card: ArcadeCardResponse? = null,
    @SerialName("arcade_user") val user: ArcadeUserResponse,
    @SerialName("user_stats") val userStats: ArcadeUserStatsResponse,
    val popup: ArcadePlayPopupTypeResponse? = null
): DataModel

/**
 * Passes only the popup's type into the entity.
 */
fun ArcadePlayPopupTypeResponse.toDomain(): ArcadePlayPopupTypeEntity {
    return ArcadePlayPopupTypeEntity(type)
}
