/*
 * Groups up to three SubmissionResponse values from the JSON keys source, target and final, and
 * any may be null.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Backticks around final let the modifier keyword serve as a property name.
 */
data class SubmissionSetResponse(
    @SerializedName("source")
    val source: SubmissionResponse?,
    @SerializedName("target")
    val target: SubmissionResponse?,
    @SerializedName("final")
    val `final`: SubmissionResponse?
) : Serializable
