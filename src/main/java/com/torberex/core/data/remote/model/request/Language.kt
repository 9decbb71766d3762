/*
 * Gson model of a language, with a required integer id and name plus an optional code and lang_org
 * origin.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("lang_id")
    val id: Int,
    @SerializedName("language")
    val name: String,
    @SerializedName("lang_code")
    val code: String?,
    @SerializedName("lang_org")
    val origin: String?
)
