/*
 * Decodes sns_type and sns_name into nullable strings that default to null, so either key may be
 * missing.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnsAccountResponse(
    @SerialName("sns_type") val type: String? = null,
    @SerialName("sns_name") val name: String? = null
) : DataModel
