/*
 * Maps app version data; its status code drives both update flags.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("current_version")
    val currentVersion: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("update_url")
    val url: String
) {

    /**
     * True for status R or F, ignoring case; only F also makes shouldForcedUpdate true.
     */
    val shouldUpdate get() = shouldForcedUpdate || status.equals("R", true)
    val shouldForcedUpdate get() = status.equals("F", true)
}
