/*
 * Gson-mapped app version entry whose status string decides update behaviour.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("current_version")
    val currentVersion: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("update_url")
    val url: String
) {
    val shouldForcedUpdate: Boolean
        get() = status.equals("F", true)

    /**
     * Status "F" means forced and "R" also means update, both case-insensitive; any other status
     * gives false.
     */
    val shouldUpdate: Boolean
        get() = shouldForcedUpdate || status.equals("R", true)
}
