/*
 * Gson model pairing a language id with an exists flag sent as a string.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CheckActiveProofreaderResponse(
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("exists") val exists: String,
)
