/*
 * Serializable bank details implementing DataModel, whose Kotlin property names map to the
 * snake_case JSON keys bank_name and swift_code.
 */
package com.torberex.data.model.remote.payload

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaryBankInfoPayload(
    @SerialName("bank_name")
    val bankName: String,
    @SerialName("swift_code")
    val swiftCode: String
) : DataModel
