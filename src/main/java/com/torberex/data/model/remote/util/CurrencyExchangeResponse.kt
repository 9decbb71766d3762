/*
 * Holds a decoded currency pair, with JSON keys lhs and rhs read as from and to.
 */
package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrencyExchangeResponse(
    @SerialName("lhs")
    val from: String,
    @SerialName("rhs")
    val to: String
): DataModel
