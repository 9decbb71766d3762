/*
 * Holds the work record decoded from the work_type and work_unit keys of a qualification payload.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkResponse(
    @SerialName("work_type")
    val type: String,
    @SerialName("work_unit")
    val unit: Int
) : DataModel
