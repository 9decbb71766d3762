/*
 * Wraps the places array of a JSON response as QRPlace items.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class QRPlaceListEntity(
    @SerializedName("places")
    var places: List<QRPlace>
)
