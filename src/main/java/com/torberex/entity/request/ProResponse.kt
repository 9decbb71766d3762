/*
 * Gson-mapped response carrying only an id read from dt_req_id.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class ProResponse(
    @SerializedName("dt_req_id") val id: Long
)
