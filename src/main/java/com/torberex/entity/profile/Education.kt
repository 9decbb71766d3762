/*
 * Gson model of one education entry, keyed by pt_edu_id, with school, major and minor as plain
 * strings.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("pt_edu_id")
    val id : Long,
    @SerializedName("school_name")
    val schoolName : String,
    @SerializedName("major")
    val major : String,
    @SerializedName("minor")
    val minor : String
)
