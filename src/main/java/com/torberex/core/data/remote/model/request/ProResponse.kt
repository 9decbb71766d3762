/*
 * Wraps the single request id returned under the JSON key dt_req_id.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class ProResponse(
    @SerializedName("dt_req_id")
    val id: Long
)
