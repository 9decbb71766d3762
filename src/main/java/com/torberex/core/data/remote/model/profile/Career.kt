/*
 * Gson-mapped work-history entry holding project, employer, a from/to span kept as unparsed
 * strings, and a free-text detail.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Career(
    @SerializedName("pt_career_id") val id: Long,
    @SerializedName("project_name") val projectName: String,
    @SerializedName("employer") val employer: String,
    @SerializedName("from_ymd") val from: String,
    @SerializedName("to_ymd") val to: String,
    @SerializedName("detail") val detail: String
)
