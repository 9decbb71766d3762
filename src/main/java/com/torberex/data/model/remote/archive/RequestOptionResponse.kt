/*
 * Holds decoded request options: resend_remain_cnt is required, while a missing secret decodes as
 * an empty string.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestOptionResponse(
    @SerialName("resend_remain_cnt")
    val resendRemainCount: Int,
    val secret: String = ""
) : DataModel
