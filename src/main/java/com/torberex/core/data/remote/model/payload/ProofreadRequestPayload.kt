/*
 * Describes a proofread request whose fields Gson maps to snake_case keys, and implements
 * java.io.Serializable so Java serialization can write it.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProofreadRequestPayload(
    @SerializedName("content")
    val content: String,
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("points")
    var points: Int = 0,
    @SerializedName("secret")
    var secret: String = "N",
    @SerializedName("free_req")
    var freeReq: String = "N",
    @SerializedName("free_type")
    var freeType: String? = null,
    @SerializedName("field_id")
    var fieldId: Long? = null,
    @SerializedName("memo")
    var memo: String? = null
) : Serializable
