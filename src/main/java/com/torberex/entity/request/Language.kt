/*
 * Describes a language by numeric id, name and optional code and origin, mapped by Gson and
 * Serializable.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Language(
    @SerializedName("lang_id") val id: Int,
    @SerializedName("language") val name: String,
    @SerializedName("lang_code") val code: String?,
    @SerializedName("lang_org") val origin: String?
) : Serializable
