/*
 * Gson-mapped public summary of one user that extends Overview, and isRequester reads the optional
 * user_mode string to tell requester accounts apart.
 */
package com.torberex.entity.profile

import com.torberex.entity.Language
import com.torberex.entity.language.UsingLanguage
import com.google.gson.annotations.SerializedName

data class UserOverview(
    @SerializedName(value = "user_id")
    val id: Long,
    @SerializedName(value = "username")
    val userName: String,
    @SerializedName(value = "photo_url")
    val globalPhotoUrl: String,
    @SerializedName(value = "photo_cn")
    val chinaPhotoUrl: String,
    @SerializedName(value = "country")
    val countryName: String,
    @SerializedName(value = "native_language")
    val nativeLanguage: Language,
    @SerializedName(value = "valid_languages")
    val validLanguages: List<UsingLanguage>,
    @SerializedName(value = "self_description")
    val selfDescription: String,
    @SerializedName(value = "badges")
    val badges: List<Badge>,
    @SerializedName(value = "user_mode")
    val mode: String?
) : Overview() {
    fun isRequester(): Boolean {
        // Kotlin's String?.equals accepts null, so a missing mode returns false. The match is
        // case-sensitive, so "Requester" also returns false.
        return mode.equals("requester")
    }
}
