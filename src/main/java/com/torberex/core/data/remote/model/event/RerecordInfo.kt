/*
 * Holds two integer counters, read from the JSON keys total_rerecord and rerecorded, with no rule
 * here tying one to the other.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RerecordInfo(
    @SerializedName("total_rerecord") val totalRerecord: Int,
    @SerializedName("rerecorded") val rerecorded: Int
) : Serializable
