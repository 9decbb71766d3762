/*
 * Decodes a progress reply; an absent dt_req_id becomes -1 and an absent progress becomes 10.
 */
package com.torberex.data.model.remote.pro

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProProgressResponse(
    @SerialName("dt_req_id")
    val dtReqId: Long = -1,
    val progress: Int = 10
) : DataModel
