/*
 * Region record decoded with kotlinx.serialization, which maps the JSON keys lang_id and
 * country_region to langId and region.
 */
package com.torberex.data.repository.event.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegionResponse(
    val id: Int,
    @SerialName("lang_id") val langId: Int,
    val code: String,
    @SerialName("country_region") val region: String
) : DataModel
