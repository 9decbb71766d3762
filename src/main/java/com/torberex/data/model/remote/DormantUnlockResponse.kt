/*
 * Holds a serialized reply carrying a promotion flag and a points count.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DormantUnlockResponse(
    @SerialName("is_in_promotion") val isInPromotion: String,
    val points: Int,
) : DataModel
