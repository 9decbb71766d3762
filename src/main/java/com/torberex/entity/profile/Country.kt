/*
 * Gson model of a country; id and name stay reassignable, code does not.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("country_id") var id: Long,
    @SerializedName("country") var name: String,
    @SerializedName("country_code") val code: String
)
