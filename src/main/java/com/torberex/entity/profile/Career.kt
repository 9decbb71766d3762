/*
 * Gson model of one career entry, keyed by pt_career_id. The from, to and detail values are kept
 * as raw strings and are not parsed here.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Career(
    @SerializedName("pt_career_id")
    val id : Long,
    @SerializedName("project_name")
    val projectName : String,
    @SerializedName("employer")
    val employer : String,
    @SerializedName("from_ymd")
    val from : String,
    @SerializedName("to_ymd")
    val to : String,
    @SerializedName("detail")
    val detail : String
)
