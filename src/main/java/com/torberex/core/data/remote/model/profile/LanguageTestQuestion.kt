/*
 * Gson-mapped test question with its answer selections. A mutable status string, compared ignoring
 * case, drives the done, progress and passed flags.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class LanguageTestQuestion(
    @SerializedName("clt_meta_id")
    val id: Long,
    @SerializedName("question")
    val content: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("clt_list")
    val selections: List<LanguageTestSelection>
) {
    // Status codes: "p" in progress, "y" passed
    val isDone: Boolean
        get() = !status.equals("p", true)
    /**
     * Exactly the negation of isDone.
     */
    val isProgressing: Boolean
        get() = status.equals("p", true)
    val isPassed: Boolean
        get() = status.equals("y", true)
}
