/*
 * Serializable Gson model of a currency: its numeric id, code and sign, read from
 * currency_-prefixed JSON keys.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Currency(
    @SerializedName("currency_id")
    val id: Long,
    @SerializedName("currency_code")
    val code: String,
    @SerializedName("currency_sign")
    val sign: String
): Serializable
