/*
 * Holds one stay abroad as parsed by Gson, with the from and to dates kept as raw strings.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Abroad(
    @SerializedName("pt_abroad_id")
    val id : Long,
    @SerializedName("live_country")
    val liveCountry : String,
    @SerializedName("from_ymd")
    val from : String,
    @SerializedName("to_ymd")
    val to : String
)
