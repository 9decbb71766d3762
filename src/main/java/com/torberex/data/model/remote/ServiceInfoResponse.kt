/*
 * Serializable service-info payload that kotlinx.serialization decodes from the snake_case keys
 * into timestamp, version and popup-duration fields.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * hiddenDuration has no default, so decoding fails when popup_hidden_duration is absent.
 */
@Serializable
data class ServiceInfoResponse(
    @SerialName("timestamp")
    val timeStamp: TimeStampResponse,
    @SerialName("app_version")
    val versionInfo: VersionInfoResponse,
    @SerialName("popup_hidden_duration")
    val hiddenDuration: Int,
): DataModel
