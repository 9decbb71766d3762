/*
 * Decodes crowd notification settings: a nested request block, plus the daily allowed time, daily
 * limit and SNS flag.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so JSON missing any of these keys fails to decode.
 */
@Serializable
data class CrowdNotificationSettingResponse(
    val request: CrowdRequestSettingResponse,
    @SerialName("day_allow_time")
    val dayAllowTime: String,
    @SerialName("day_limit")
    val dayLimit: Int,
    @SerialName("sns")
    val enableSNS: String
) : DataModel
