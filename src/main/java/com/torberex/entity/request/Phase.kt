/*
 * Gson-mapped set of four string flags, of which only estimateReq is read here, as a Y/N value.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class Phase(
    @SerializedName("estimate_req") val estimateReq: String,
    @SerializedName("chat_open") val chatOpen: String,
    @SerializedName("approval_refused") val approvalRefused: String,
    @SerializedName("reference_file") val referenceFile: String,
) {

    /**
     * True only for "Y" or "y"; "N", empty or any other text gives false.
     */
    fun hasEstimateReq() = estimateReq.equals("Y", ignoreCase = true)

}
