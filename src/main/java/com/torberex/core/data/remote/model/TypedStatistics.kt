/*
 * Gson model pairing a type string with a generic data payload.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Parsing needs a TypeToken carrying T, since Gson cannot infer it.
 */
data class TypedStatistics<T>(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    var data: T
)
