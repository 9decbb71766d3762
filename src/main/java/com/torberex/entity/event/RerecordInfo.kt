/*
 * Gson-mapped pair of rerecord counts: the total and how many are already rerecorded.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RerecordInfo(
    @SerializedName("total_rerecord") val totalRerecord: Int,
    @SerializedName("rerecorded") val rerecorded: Int
): Serializable
