/*
 * Represents a language test with its questions and a one-letter status. The getters scan the
 * questions for the first one still in progress, and the status checks ignore case.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class LanguageTest(
    @SerializedName("ct_test_id")
    val id: Long,
    @SerializedName("src_lang_id")
    val fromLanguageId: Int,
    @SerializedName("dst_lang_id")
    val toLanguageId: Int,
    @SerializedName("clt_meta_list")
    val questions: List<LanguageTestQuestion> = listOf(),
    @SerializedName("status")
    var status: String,
    @SerializedName("acquired_level")
    val acquiredLevel: Int
) {

    /**
     * Gives the position of the first progressing question, or -1 when none is progressing or the
     * list is empty.
     */
    val inProgressIndex: Int
        get() {
            questions.forEachIndexed { index, s ->
                if (s.isProgressing())
                    return index
            }
            return -1
        }

    val inProgressQuestion: LanguageTestQuestion?
        get() {
            questions.forEachIndexed { _, s ->
                if (s.isProgressing())
                    return s
            }
            return null
        }

    fun hasNoQuestions(): Boolean = questions.isEmpty()

    /**
     * Any status other than "p", including an empty or unknown one, counts as done.
     */
    fun isDone(): Boolean = !status.equals("p", true)

    fun isPassed(): Boolean = status.equals("y", true)

    fun isProgressing(): Boolean = status.equals("p", true)

}
