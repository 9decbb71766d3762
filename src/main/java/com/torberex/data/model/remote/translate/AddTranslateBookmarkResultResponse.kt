/*
 * Serializable DataModel holding a single string read from the JSON field "key".
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddTranslateBookmarkResultResponse(
    @SerialName("key") val key: String
) : DataModel
