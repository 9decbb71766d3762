/*
 * Gson model wrapping the single checksum string from an auth response.
 */
package com.torberex.core.data.remote.model.auth

import com.google.gson.annotations.SerializedName

data class AuthCheckSum(
    @SerializedName("checksum")
    val checksum: String
)
