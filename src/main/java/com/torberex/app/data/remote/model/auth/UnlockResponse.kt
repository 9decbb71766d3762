/*
 * Maps the unlock reply to an UnlockPoint, where the promotion flag becomes true only for "Y" in
 * either case.
 */
package com.torberex.app.data.remote.model.auth

import com.google.gson.annotations.SerializedName
import points.UnlockPoint

data class UnlockResponse(
    @SerializedName("is_in_promotion")
    val isInPromotion: String,
    @SerializedName("points")
    val points: Int
)

fun UnlockResponse.toUnlockPoint(): UnlockPoint {
    return UnlockPoint(
        isInPromotion = isInPromotion.equals("Y", ignoreCase = true),
        points = points
    )
}
