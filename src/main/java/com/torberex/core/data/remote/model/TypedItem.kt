/*
 * Generic wrapper pairing a type tag with a replaceable data payload.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class TypedItem<T>(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    var data: T
)
