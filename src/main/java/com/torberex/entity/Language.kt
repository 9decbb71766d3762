/*
 * Describes a language by id, name, code and origin; Gson maps each field from its JSON key.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("lang_id")
    val id: Int,
    @SerializedName("language")
    val name: String,
    @SerializedName("lang_code")
    val code: String,
    @SerializedName("lang_org")
    val origin: String
)
