/*
 * Describes the JSON body of a user overview and maps its snake_case keys onto Kotlin properties
 * through kotlinx.serialization. Nested language, using-language and badge entries decode through
 * their own response types.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import com.torberex.data.repository.user.model.BadgeStatisticsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any key is missing. Only user_mode may
 * hold a JSON null.
 */
@Serializable
data class UserOverviewResponse(
    @SerialName("user_id")
    val id: Long,
    @SerialName("username")
    val userName: String,
    @SerialName("photo_url")
    val globalPhotoUrl: String,
    @SerialName("photo_cn")
    val chinaPhotoUrl: String,
    @SerialName("country")
    val countryName: String,
    @SerialName("native_language")
    val nativeLanguage: LanguageResponse,
    @SerialName("valid_languages")
    val validLanguages: List<UsingLanguageResponse>,
    @SerialName("self_description")
    val selfDescription: String,
    @SerialName("badges")
    val badges: List<BadgeStatisticsResponse>,
    @SerialName("user_mode")
    val mode: String?,
) : DataModel
