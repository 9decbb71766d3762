/*
 * Describes a user profile read from JSON, with each property bound to its JSON key by Gson
 * SerializedName.
 */
package com.torberex.entity.profile

import com.torberex.entity.Language
import com.torberex.entity.language.UsingLanguage
import com.google.gson.annotations.SerializedName

/**
 * Keeps separate global and China photo URLs; careers and qualification are the only nullable
 * properties, so readers must handle their absence.
 */
data class Profile(
    @SerializedName("user_id") val id: Long,
    @SerializedName("username") val userName: String,
    @SerializedName("photo_url") val globalPhotoUrl: String,
    @SerializedName("photo_cn") val chinaPhotoUrl: String,
    @SerializedName("country") val countryName: String,
    @SerializedName("native_language") val nativeLanguage: Language,
    @SerializedName("valid_languages") val validLanguages: List<UsingLanguage>,
    @SerializedName("self_description") val selfDescription: String,
    @SerializedName("careers") val careers: List<Career>?,
    @SerializedName("qualification") val qualification: Qualification?,
    @SerializedName("badges") val badges: List<Badge>
)
