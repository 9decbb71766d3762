/*
 * Holds five per-category rating averages that Gson parses from JSON keys of the same names, each
 * defaulting to zero when absent.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class AverageScore (
    @SerializedName("satisfaction") val satisfaction : Float = 0f,
    @SerializedName("deadline") val deadline : Float = 0f,
    @SerializedName("communication") val communication : Float = 0f,
    @SerializedName("price") val price : Float = 0f,
    @SerializedName("accuracy") val accuracy : Float = 0f,
)
