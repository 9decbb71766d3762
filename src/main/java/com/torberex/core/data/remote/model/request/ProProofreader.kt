/*
 * Holds a proofreader's profile flags parsed from JSON, with helpers that turn the following and
 * pledge strings into booleans.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

data class ProProofreader(
    @SerializedName("pro_proofreader_id")
    val id: Long,
    @SerializedName("valid")
    val valid: String,
    @SerializedName("work_type")
    val workType: String,
    @SerializedName("work_unit")
    val workUnit: Long,
    @SerializedName("skill")
    val skill: String,
    @SerializedName("following")
    val following: String,
    @SerializedName("pledge")
    val pledge: String
) {
    /**
     * Ignores case, so "Y" and "y" both give true. Any other value, such as "N", gives false.
     */
    fun isFollow(): Boolean = following.equals("Y", true)

    /**
     * Applies the same case-insensitive Y test to the pledge string.
     */
    fun isPledge(): Boolean = pledge.equals("Y", true)
}
