/*
 * Gson-mapped participation counts for a user.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipateInfo(
        @SerializedName("total") val total: Int,
        @SerializedName("passed") val passed: Int,
        @SerializedName("failed") val failed: Int
) : Serializable {
    /**
     * Counts still neither passed nor failed: total 10, passed 4, failed 3 gives 3.
     */
    val qcWait get() = total - (passed + failed)
}
