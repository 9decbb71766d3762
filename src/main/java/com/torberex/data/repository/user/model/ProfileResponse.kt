/*
 * Holds a user profile decoded from JSON by kotlinx.serialization, where each @SerialName maps a
 * snake_case key to a property and nested language, career, qualification, badge and language-pair
 * objects decode through their own response types.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.UsingLanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing valid_languages decodes as an empty list, and missing careers, qualification or
 * pro_lang_pairs decode as null. Keys without a default, such as badges, must be present or
 * decoding fails.
 */
@Serializable
data class ProfileResponse(
    @SerialName("user_id")
    val id: Long,

    @SerialName("username")
    val name: String,

    @SerialName("photo_url")
    val globalPhotoUrl: String,

    @SerialName("photo_cn")
    val chinaPhotoUrl: String,

    @SerialName("country")
    val countryName: String,

    @SerialName("native_language")
    val nativeLanguage: LanguageResponse,

    @SerialName("valid_languages")
    val validLanguageList: List<UsingLanguageResponse> = emptyList(),

    @SerialName("self_description")
    val selfDescription: String,

    @SerialName("careers")
    val careerList: List<CareerResponse>? = null,

    @SerialName("qualification")
    val qualificationList: QualificationResponse? = null,

    @SerialName("badges")
    val badgeList: List<BadgeStatisticsResponse>,

    @SerialName("pro_lang_pairs")
    val proLanguageList: ProLanguagePairResponse? = null
) : DataModel
