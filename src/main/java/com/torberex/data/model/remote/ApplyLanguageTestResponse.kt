/*
 * Server reply to a language test application. Status is required, while ct_test_id and
 * remain_time may be absent and then default to null.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplyLanguageTestResponse(
    @SerialName("ct_test_id")
    val testId: Long? = null,
    val status: String,
    @SerialName("remain_time")
    val remainTime: String? = null
) : DataModel
