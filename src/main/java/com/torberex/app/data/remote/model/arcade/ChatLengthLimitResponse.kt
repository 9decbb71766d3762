/*
 * Holds optional min and max bounds, and either one may be null on its own.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatLengthLimitResponse(
    @SerializedName("min")
    val min: Int?,
    @SerializedName("max")
    val max: Int?
)
