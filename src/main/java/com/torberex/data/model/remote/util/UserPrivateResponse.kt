package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both "name" and "tel" must be present and non-null, or decoding fails.
 */
@Serializable
data class UserPrivateResponse(
    @SerialName("name")
    val name: String,
    @SerialName("tel")
    val telephone: String
) : DataModel
