/*
 * Holds a serialized reply that reports whether something exists.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A body without exists decodes as false because of the default.
 */
@Serializable
data class ExistResultResponse(
    @SerialName("exists") val isExist: Boolean = false
) : DataModel
