/*
 * Gson-mapped education entry for a profile: an id plus school, major and minor strings, each read
 * from its own JSON key.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("pt_edu_id")
    val id: Long,
    @SerializedName("school_name")
    val schoolName: String,
    @SerializedName("major")
    val major: String,
    @SerializedName("minor")
    val minor: String
)
