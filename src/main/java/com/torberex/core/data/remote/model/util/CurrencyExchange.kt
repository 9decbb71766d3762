/*
 * Gson fills from with key lhs and to with rhs, while date keeps its own name.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName

data class CurrencyExchange(
    val date: String,
    @SerializedName("lhs")
    val from: String,
    @SerializedName("rhs")
    val to: String
)
