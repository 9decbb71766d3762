/*
 * Gson model that wraps a single QRPlace under the JSON key "place".
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class QRPlaceEntity(
    @SerializedName("place")
    var place: QRPlace
)
