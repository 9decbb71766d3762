/*
 * Holds one country record decoded from JSON, with an integer id and calling code plus name and
 * code strings.
 */
package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountryResponse(
    @SerialName("country_id")
    val id: Int,
    @SerialName("country")
    val name: String,
    @SerialName("country_code")
    val code: String,
    @SerialName("country_calling_code")
    val callingCode: Int,
) : DataModel
