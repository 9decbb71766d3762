/*
 * Serializable participation counts read from JSON.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipateInfo(
    @SerializedName("total")
    val total: Int,
    @SerializedName("passed")
    val passed: Int,
    @SerializedName("failed")
    val failed: Int
) : Serializable {

    /**
     * Counts neither passed nor failed, so total 10, passed 6 and failed 3 gives 1.
     */
    val qcWait: Int
        get() = total - (passed + failed)
}
