/*
 * Gson-mapped answer choice whose clt_id key also appears in LanguageTestSubmitResult.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class LanguageTestSelection(
    @SerializedName("clt_id")
    val id: Long,
    @SerializedName("content")
    val content: String
)
