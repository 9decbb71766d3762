/*
 * Carries one language entry's numeric id, name and code, decoded from JSON through
 * kotlinx.serialization.
 */
package com.torberex.data.model.remote.lite

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required, and lang_id must decode as an integer.
 */
@Serializable
data class OtherMtLangInfoResponse(
    @SerialName("lang_id")
    val langId: Int,
    @SerialName("language")
    val language: String,
    @SerialName("lang_code")
    val langCode: String
): DataModel
