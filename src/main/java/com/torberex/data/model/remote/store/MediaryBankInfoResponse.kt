/*
 * Decodes bank_name and swift_code from JSON; neither has a default, so a missing key makes
 * decoding fail.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaryBankInfoResponse(
    @SerialName("bank_name")
    val bankName: String,

    @SerialName("swift_code")
    val swiftCode: String
) : DataModel
