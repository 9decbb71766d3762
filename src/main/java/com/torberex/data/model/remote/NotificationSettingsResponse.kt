/*
 * Serializable remote model grouping the crowd, pro and common notification setting sections under
 * JSON keys of those names.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingsResponse(
    val crowd: CrowdNotificationSettingResponse,
    val pro: ProNotificationSettingResponse,
    val common: CommonNotificationSettingResponse,
) : DataModel
