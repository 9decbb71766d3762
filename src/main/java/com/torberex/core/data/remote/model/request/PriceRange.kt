/*
 * Serializable min and max price bounds from JSON, each defaulting to -1 when built in Kotlin.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceRange(
    @SerializedName("min")
    val min: Int = -1,
    @SerializedName("max")
    val max: Int = -1
): Serializable
