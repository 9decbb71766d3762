/*
 * Decodes notification settings; with no defaults, both keys must be present, and tel uses its
 * property name as key.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProNotificationSettingResponse(
    @SerialName("sms")
    val enableSMS: String,
    val tel: String
) : DataModel
