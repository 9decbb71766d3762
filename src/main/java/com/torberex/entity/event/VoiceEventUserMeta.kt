/*
 * Profile metadata for the user of a voice event, read from JSON by Gson; only the country region
 * id is nullable.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoiceEventUserMeta(
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("age")
    val age: Int,
    @SerializedName("country_region_id")
    val countryRegionId: Int?
): Serializable
