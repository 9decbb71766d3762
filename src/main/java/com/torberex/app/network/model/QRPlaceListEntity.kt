/*
 * Gson model that holds the QRPlace objects found under "places".
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class QRPlaceListEntity(
    @SerializedName("places")
    var places: List<QRPlace>
)
