/*
 * Gson-mapped record of one stay in another country, with the from and to values kept as unparsed
 * strings.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Abroad(
    @SerializedName("pt_abroad_id") val id: Long,
    @SerializedName("live_country") val liveCountry: String,
    @SerializedName("from_ymd") val from: String,
    @SerializedName("to_ymd") val to: String
)
