/*
 * Gson model of one detected language, with its code, id, names and a rating given as a Double.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class DetectedLanguage(
    @SerializedName("lang_code") val code: String,
    @SerializedName("lang_id") val id: Int,
    @SerializedName("lang_org") val origin: String,
    @SerializedName("language") val name: String,
    @SerializedName("rating") val rating: Double
)
