/*
 * Holds four lists of language responses that kotlinx.serialization decodes from the JSON keys
 * all, participated, available and supported, each as the same LanguageResponse type.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.LanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails if any of the four keys is
 * missing or null.
 */
@Serializable
data class ArcadeLanguageListResponse(
    @SerialName(value = "all")
    val allList: List<LanguageResponse>,
    @SerialName(value = "participated")
    val participatedList: List<LanguageResponse>,
    @SerialName(value = "available")
    val availableList: List<LanguageResponse>,
    @SerialName(value = "supported")
    val supportedList: List<LanguageResponse>
) : DataModel
