/*
 * Carries one speaking card decoded from JSON, with its category, expected points, situation text
 * and keywords; every key must be present.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key context fills situation, and is_show_sample fills isGuideVisible, which is kept as
 * a String.
 */
@Serializable
data class SpeakingCardInfoResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("category_text")
    val categoryText: String,
    @SerialName("expected_points")
    val expectedPoints: Int,
    @SerialName("context")
    val situation: String,
    @SerialName("main_keyword")
    val mainKeyword: String,
    @SerialName("sub_keywords")
    val subKeywords: List<String>,
    @SerialName("is_show_sample")
    val isGuideVisible: String
) : DataModel
