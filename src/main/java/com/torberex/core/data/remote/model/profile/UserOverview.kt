/*
 * Gson-mapped public profile of one user, one of the Overview subtypes; its only logic reads the
 * user mode to tell whether the user is a requester.
 */
package com.torberex.core.data.remote.model.profile

import com.torberex.core.data.remote.model.Language
import com.torberex.core.data.remote.model.language.UsingLanguage
import com.google.gson.annotations.SerializedName

data class UserOverview(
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
    @SerializedName("badges")
    val badges: List<Badge>,
    @SerializedName("user_mode")
    val mode: String?,
) : Overview() {
    fun isRequester(): Boolean {
        // Matching is case-sensitive, so "Requester" gives false; a null mode also gives false,
        // since the nullable equals extension is true only when both sides are null.
        return if (mode.equals("requester", ignoreCase = false)) {
            return true
        } else {
            return false
        }
    }
}
