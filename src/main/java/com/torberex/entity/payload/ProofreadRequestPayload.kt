/*
 * Describes a proofread request, with each property mapped by @SerializedName to a snake_case JSON
 * key. Content and language id are required and read-only, while the other properties can be
 * changed after construction.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Points default to 0, secret and free_req default to the string "N", and the remaining optional
 * fields default to null.
 */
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
    @SerializedName("sns_type")
    var snsType: String? = null,
    @SerializedName("field_id")
    var fieldId: Long? = null,
    @SerializedName("memo")
    var memo: String? = null
) : Serializable
