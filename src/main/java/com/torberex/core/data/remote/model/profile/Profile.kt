/*
 * Holds a user's public profile read from JSON by Gson: identity, two photo URLs, country, native
 * and usable languages, a self description and badges, plus optional careers, qualification and
 * professional language pairs.
 */
package com.torberex.core.data.remote.model.profile

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.language.UsingLanguage
import com.google.gson.annotations.SerializedName

/**
 * Careers, qualification and professional language pairs are the only nullable fields, so any
 * caller must handle their absence.
 */
data class Profile(
    @SerializedName("user_id")
    val id: Long,

    @SerializedName("username")
    val userName: String,

    @SerializedName("photo_url")
    val globalPhotoUrl: String,

    @SerializedName("photo_cn")
    val chinaPhotoUrl: String,

    @SerializedName("country")
    val countryName: String,

    @SerializedName("native_language")
    val nativeLanguage: Language,

    @SerializedName("valid_languages")
    val validLanguages: List<UsingLanguage>,

    @SerializedName("self_description")
    val selfDescription: String,

    @SerializedName("careers")
    val careers: List<Career>?,

    @SerializedName("qualification")
    val qualification: Qualification?,

    @SerializedName("badges")
    val badges: List<Badge>,

    @SerializedName("pro_lang_pairs")
    val proLanguagePairs: ProLanguagePairs?
)
