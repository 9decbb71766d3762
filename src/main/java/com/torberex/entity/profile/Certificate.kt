/*
 * Gson model of one certificate. The grade is kept as text, so no numeric ordering applies here.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class Certificate(
    @SerializedName("pt_cert_id")
    val id : Long,
    @SerializedName("cert_name")
    val name : String,
    @SerializedName("issuer")
    val issuer : String,
    @SerializedName("grade")
    val grade : String
)
