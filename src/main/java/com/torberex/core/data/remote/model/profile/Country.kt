/*
 * Gson-mapped country with id, name and code; id and name can be reassigned, code cannot.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("country_id") var id: Long,
    @SerializedName("country") var name: String,
    @SerializedName("country_code") val code: String
)
