/*
 * Gson-mapped language test with its questions. The test's own status string drives isDone,
 * isProgressing and isPassed. The question list is scanned to find the current question.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class LanguageTest(
    @SerializedName("ct_test_id")
    val id: Long,
    @SerializedName("src_lang_id")
    val fromLanguageId: Int,
    @SerializedName("dst_lang_id")
    val toLanguageId: Int,
    @SerializedName("clt_meta_list")
    val questions: List<LanguageTestQuestion> = emptyList(),
    @SerializedName("status")
    var status: String,
    @SerializedName("acquired_level")
    val acquiredLevel: Int
) {
    /**
     * Index of the first question whose status is "p". It is -1 when no question is in progress or
     * the list is empty. It is recomputed on every read.
     */
    val inProgressIndex: Int
        get() {
            questions.forEachIndexed { index, item ->
                if (item.isProgressing) {
                    return index
                }
            }
            return -1
        }
    /**
     * The same first in-progress question that inProgressIndex points to, or null when there is
     * none.
     */
    val inProgressQuestion: LanguageTestQuestion?
        get() = questions.find { it.isProgressing }
    // Status codes: "p" in progress, "y" passed
    val isDone: Boolean
        get() = !status.equals("p", true)
    val isProgressing: Boolean
        get() = status.equals("p", true)
    val isPassed: Boolean
        get() = status.equals("y", ignoreCase = true)

    fun hasNoQuestions(): Boolean {
        return questions.isEmpty()
    }
}
