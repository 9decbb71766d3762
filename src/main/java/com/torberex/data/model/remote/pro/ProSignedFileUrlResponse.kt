/*
 * Maps JSON signed_url to url; with no default, decoding fails when that field is missing.
 */
package com.torberex.data.model.remote.pro

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProSignedFileUrlResponse(
    @SerialName("signed_url")
    val url: String
) : DataModel
