/*
 * Gson-mapped, serializable pair of flag strings read as Booleans.
 */
package com.torberex.app.network.model.pro

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProPhase(
    @SerializedName("estimate_req")
    val estimateReq: String,
    @SerializedName("chat_open")
    val chatOpen: String
) : Serializable {
    /**
     * Case-insensitive: "Y" or "y" gives true, anything else false.
     */
    fun hasEstimateReq(): Boolean = estimateReq.equals("Y", true)

    val isChatOpen: Boolean
        get() = chatOpen.equals("Y", true)
}
