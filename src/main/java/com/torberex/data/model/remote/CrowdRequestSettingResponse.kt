/*
 * Holds crowd request settings decoded by kotlinx.serialization; the status property is read from
 * the JSON key "all", not "status".
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CrowdRequestSettingResponse(
    @SerialName("all")
    val status: String,
    @SerialName("native_language")
    val nativeLanguage: LanguageResponse,
    val languages: List<UsingLanguageResponse>
) : DataModel
