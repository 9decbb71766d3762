/*
 * Gson request body for submitting translated text for a language id, with a similarity-validation
 * value sent as a string and an optional memo.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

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
