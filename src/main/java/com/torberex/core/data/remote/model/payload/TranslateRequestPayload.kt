/*
 * Holds the body of a translation request. Gson writes it with snake_case JSON keys through the
 * SerializedName annotations, and Serializable lets the whole object pass through Java
 * serialization.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Content, content type and both language ids are fixed at construction. Every other field is a
 * var with a default (zero points, N for freeReq and secret, null elsewhere), so it can be set
 * before sending.
 */
data class TranslateRequestPayload(
    @SerializedName("content")
    val content: String,

    @SerializedName("content_type")
    val contentType: String,

    @SerializedName("src_lang_id")
    val fromLanguageId: Int,

    @SerializedName("dst_lang_id")
    val toLanguageId: Int,

    @SerializedName("points")
    var points: Int = 0,

    @SerializedName("memo")
    var memo: String? = null,

    @SerializedName("free_req")
    var freeReq: String = "N",

    @SerializedName("free_type")
    var freeType: String? = null,

    @SerializedName("secret")
    var secret: String = "N",

    @SerializedName("transcription")
    var transcription: String? = null,

    @SerializedName("verified_type")
    var verifiedType: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lng")
    var lng: Double? = null,

    @SerializedName("field_id")
    var fieldId: Long? = null,

    @SerializedName("rud_id")
    var rudId: Long? = null
) : Serializable
