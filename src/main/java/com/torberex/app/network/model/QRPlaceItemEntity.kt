/*
 * Gson model that pairs a temporary item id with a points count.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class QRPlaceItemEntity(
    @SerializedName("temp_item_id")
    var tempItemId: String,
    @SerializedName("points")
    var points: Int
)
