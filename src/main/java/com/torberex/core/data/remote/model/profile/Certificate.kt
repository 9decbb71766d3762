/*
 * Gson-mapped certificate entry holding its name, issuer and grade, keyed by the pt_cert_id value.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Certificate(
    @SerializedName("pt_cert_id") val id: Long,
    @SerializedName("cert_name") val name: String,
    @SerializedName("issuer") val issuer: String,
    @SerializedName("grade") val grade: String
)
