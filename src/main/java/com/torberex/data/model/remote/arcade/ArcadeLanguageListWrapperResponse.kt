/*
 * Wraps the language lists under the JSON key lang_list.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeLanguageListWrapperResponse(
    @SerialName(value = "lang_list")
    val langList: ArcadeLanguageListResponse
) : DataModel
