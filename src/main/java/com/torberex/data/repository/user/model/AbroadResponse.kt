/*
 * Holds one stay-abroad record that kotlinx.serialization decodes from snake_case JSON keys,
 * keeping both dates as raw strings.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AbroadResponse(
    @SerialName("pt_abroad_id")
    val id: Long,
    @SerialName("live_country")
    val country: String,
    @SerialName("from_ymd")
    val from: String,
    @SerialName("to_ymd")
    val to: String,
) : DataModel
