/*
 * Maps is_updated to updated, kept as a String, alongside target_date text.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ScoreInfoResponse(
    @SerializedName("is_updated")
    val updated: String,
    @SerializedName("target_date")
    val targetDate: String
)
