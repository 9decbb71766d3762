/*
 * Fields for submitting a translated text, keyed for JSON by Gson.
 */
package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * validateSimilarity is required, and only memo may be left out, defaulting to null.
 */
data class SubmitTranslationPayload(
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("tr_content")
    val content: String,
    @SerializedName("validate_similarity")
    val validateSimilarity: String,
    @SerializedName("memo")
    val memo: String? = null
)
