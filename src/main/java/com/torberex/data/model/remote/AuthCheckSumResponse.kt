/*
 * Holds an auth reply's checksum decoded from JSON, empty when the field is missing.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthCheckSumResponse(
    @SerialName("checksum")
    val checksum: String = ""
) : DataModel
