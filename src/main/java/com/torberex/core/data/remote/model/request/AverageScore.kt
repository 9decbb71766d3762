/*
 * Groups five per-category average scores, each a Float mapped from its own JSON key by Gson.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each score is 0f when built in Kotlin without that argument.
 */
data class AverageScore(
    @SerializedName("satisfaction")
    val satisfaction: Float = 0f,
    @SerializedName("deadline")
    val deadline: Float = 0f,
    @SerializedName("communication")
    val communication: Float = 0f,
    @SerializedName("price")
    val price: Float = 0f,
    @SerializedName("accuracy")
    val accuracy: Float = 0f
) : Serializable
