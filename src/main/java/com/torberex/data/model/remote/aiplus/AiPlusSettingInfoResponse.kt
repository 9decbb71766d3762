/*
 * Decodes the AI Plus timing and quota settings; no field has a default, so a payload missing any
 * of the three keys fails to decode.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiPlusSettingInfoResponse(
    @SerialName("debouncing_time")
    val debounceDuration: Long,
    @SerialName("throttling_time")
    val throttleDuration: Long,
    @SerialName("logged_in_user_daily_limit")
    val dailyMaxLimit: Int
) : DataModel
