/*
 * Holds two Gson-parsed flag strings and reads each one as a boolean.
 */
package com.torberex.app.data.remote.model.pro

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProPhase(
    @SerializedName("estimate_req")
    val estimateReq: String,
    @SerializedName("chat_open")
    val chatOpen: String
): Serializable {

    fun hasEstimateReq(): Boolean {
        // Case-insensitive, so "y" and "Y" give true; any other text gives false.
        return estimateReq.equals("Y", true)
    }

    fun isChatOpen(): Boolean {
        return chatOpen.equals("Y", true)
    }
}
