/*
 * Decodes the common notification settings JSON, mapping wire keys such as allow_push onto renamed
 * properties.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag stays a String, and nothing here turns it into a boolean.
 */
@Serializable
data class CommonNotificationSettingResponse(
    @SerialName("email")
    val enableEventEmail: String,
    @SerialName("allow_push")
    val enableEventPush: String,
    @SerialName("allow_email_use_privacy")
    val allowPersonalInfo: String
) : DataModel
