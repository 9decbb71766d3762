/*
 * Groups up to three Submissions under the source, target and final keys, and any of them may be
 * null.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmissionSet(
    @SerializedName("source")
    val source: Submission?,
    @SerializedName("target")
    val target: Submission?,
    @SerializedName("final")
    val `final`: Submission?,
): Serializable
