/*
 * Holds a user's language profile as Gson reads it: the native language, a change count, and
 * separate lists of valid and invalid languages.
 */
package com.torberex.entity.language

import com.torberex.entity.request.Language
import com.google.gson.annotations.SerializedName

data class UserLanguage(
    @SerializedName("native_language") val nativeLanguage: Language,
    @SerializedName("changeable_cnt") val changeableCount: Int,
    @SerializedName("valid_languages") val validLanguages: List<UsingLanguage>,
    @SerializedName("invalid_languages") val invalidLanguages: List<UsingLanguage>
)
