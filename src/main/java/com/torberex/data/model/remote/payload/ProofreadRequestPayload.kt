/*
 * Models a proofreading request body that kotlinx.serialization encodes with snake_case JSON keys.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The point property is serialized under the plural key points, and fieldId, memo and freeType may
 * be null.
 */
@Serializable
data class ProofreadRequestPayload(
    val content: String,
    @SerialName("field_id") var fieldId: Long?,
    @SerialName("free_req") var freeReq: String,
    @SerialName("lang_id") val langId: Int,
    var memo: String?,
    @SerialName("points") var point: Int,
    var secret: String,
    @SerialName("free_type") var freeType: String?,
)
