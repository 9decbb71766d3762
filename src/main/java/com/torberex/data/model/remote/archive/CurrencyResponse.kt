/*
 * Holds one currency decoded with kotlinx.serialization; all three keys are required, so a record
 * missing any of them fails to decode.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyResponse(
    @SerialName("currency_id") val id: Long,
    @SerialName("currency_code") val code: String,
    @SerialName("currency_sign") val sign: String,
) : DataModel
