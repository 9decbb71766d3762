/*
 * Gson-mapped proofreader record whose following and pledge strings are read as Y/N flags.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class ProProofreader(
    @SerializedName("pro_proofreader_id") val id: Long,
    @SerializedName("valid") val valid: String,
    @SerializedName("work_type") val workType: String,
    @SerializedName("work_unit") val workUnit: Long,
    @SerializedName("skill") val skill: String,
    @SerializedName("following") val following: String,
    @SerializedName("pledge") val pledge: String
) {

    /**
     * True only when following is "Y" in either case.
     */
    fun isFollow() = following.equals("Y", ignoreCase = true)

    /**
     * Same case-insensitive check on pledge.
     */
    fun isPledge() = pledge.equals("Y", ignoreCase = true)

}
