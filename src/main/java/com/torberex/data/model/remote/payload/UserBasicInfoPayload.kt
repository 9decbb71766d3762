/*
 * Request body with a user's birth year, gender and optional region id, serialized by
 * kotlinx.serialization under the snake_case keys below.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is marked as experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class UserBasicInfoPayload(
    @SerialName("birth_year")
    val birthDate: Int,
    @SerialName("gender")
    val gender: String,
    // Only written when a region is set
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @SerialName("country_region_id")
    val regionId: Int? = null
)
