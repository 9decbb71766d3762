/*
 * Remote language record read by Gson and marked Serializable, plus its mapping to the domain
 * Language model.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these from the lang_id, language, lang_code and lang_org keys. Only code and origin
 * are declared nullable.
 */
data class Language(
    @SerializedName("lang_id")
    val id: Int,
    @SerializedName("language")
    val name: String,
    @SerializedName("lang_code")
    val code: String?,
    @SerializedName("lang_org")
    val origin: String?
) : Serializable

/**
 * Null code and origin become empty strings.
 */
fun Language.toLanguage() = com.torberex.core.domain.model.Language(
    id = id,
    name = name,
    code = code ?: "",
    langOrigin = origin ?: "",
)
