/*
 * One answer choice for a language test question: an id and its text.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class LanguageTestSelection(
    @SerializedName("clt_id")
    val id: Long,
    @SerializedName("content")
    val content: String
)
