/*
 * Carries current_version, status and update_url as strings, and Gson maps update_url onto the
 * property url.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName

data class VersionInfoResponse(
    @SerializedName("current_version")
    val currentVersion: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("update_url")
    val url: String,
)
