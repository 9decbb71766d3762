/*
 * Describes a currency by id, code and sign, mapped from JSON by Gson and made Serializable.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Currency(
    @SerializedName("currency_id") val id: Long,
    @SerializedName("currency_code") val code: String,
    @SerializedName("currency_sign") val sign: String
): Serializable
