/*
 * Groups up to three submissions under the JSON keys source, target and final, and any of them may
 * be null.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubmissionSet(
    @SerializedName("source")
    val source: Submission?,
    @SerializedName("target")
    val target: Submission?,
    @SerializedName("final")
    val final: Submission?
) : Serializable
