/*
 * Decodes a captcha validation reply, mapping the JSON field sa_id to saId.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaptchaValidateResponse(
    @SerialName("sa_id") val saId: Long
) : DataModel
