/*
 * Maps a serialized reply carrying one optional validation_key string onto a DataModel.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing or null validation_key decodes as null.
 */
@Serializable
data class SmsAuthValidateResponse(
    @SerialName("validation_key")
    val validationKey: String? = null
) : DataModel
