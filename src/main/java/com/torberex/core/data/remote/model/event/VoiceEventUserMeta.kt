/*
 * Carries a user's language id, gender, age and an optional country-region id, mapped by Gson from
 * snake_case keys.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoiceEventUserMeta(
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("gender") val gender: String,
    @SerializedName("age") val age: Int,
    @SerializedName("country_region_id") val countryRegionId: Int?
) : Serializable
