/*
 * Serializable DataModel that maps the JSON field "tr_content" onto the property translation.
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElasticSearchResponse(
    @SerialName("tr_content") val translation: String
) : DataModel
