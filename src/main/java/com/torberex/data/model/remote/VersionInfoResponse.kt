/*
 * Holds the version details read from a remote JSON response: current version, status string and
 * update URL.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If is_under_maintenance is absent from the JSON, it defaults to false.
 */
@Serializable
data class VersionInfoResponse(
    @SerialName("current_version") val currentVersion: String,
    @SerialName("status") val status: String,
    @SerialName("update_url") val updateUrl: String,
    @SerialName("is_under_maintenance") val isUnderMaintenance: Boolean = false
) : DataModel
