/*
 * Holds one user's language settings as Gson decodes them from JSON keys.
 */
package com.torberex.core.data.remote.model.language

import com.torberex.core.data.remote.model.Language
import com.google.gson.annotations.SerializedName

/**
 * Valid and invalid entries arrive as separate lists of UsingLanguage records.
 */
data class UserLanguage(
    @SerializedName("native_language")
    val nativeLanguage: Language,
    @SerializedName("changeable_cnt")
    val changeableCount: Int,
    @SerializedName("valid_languages")
    val validLanguages: List<UsingLanguage>,
    @SerializedName("invalid_languages")
    val invalidLanguages: List<UsingLanguage>,
)
