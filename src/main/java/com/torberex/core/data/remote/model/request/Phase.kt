/*
 * Gson model of phase flags for a request, each one sent as a string.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class Phase(
    @SerializedName("estimate_req") val estimateReq: String,
    @SerializedName("chat_open") val chatOpen: String,
    @SerializedName("approval_refused") val approvalRefused: String,
    @SerializedName("reference_file") val referenceFile: String
) {
    /**
     * Case-insensitive match, so "y" also gives true and any other value gives false.
     */
    fun hasEstimateReq() = estimateReq.equals("Y", true)
}
