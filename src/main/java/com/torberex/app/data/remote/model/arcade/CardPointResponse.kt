/*
 * Gson fills six integer counts from snake_case JSON keys. Only chat is nullable, so a missing or
 * null chat key gives null.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave the non-null Int fields at zero when their keys are absent from the JSON.
 */
data class CardPointResponse(
    @SerializedName("tr")
    val tr: Int,
    @SerializedName("dic")
    val dic: Int,
    @SerializedName("chat")
    val chat: Int?,
    @SerializedName("qc_passed")
    val qcPassed: Int,
    @SerializedName("qc_edited_passed")
    val qcEditedPassed: Int,
    @SerializedName("qc_edited_failed")
    val qcEditedFailed: Int
)
