/*
 * Holds integer min and max chat length bounds parsed from JSON.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatLength(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int
)
