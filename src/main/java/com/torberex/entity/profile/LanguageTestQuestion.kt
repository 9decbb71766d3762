/*
 * Holds a Gson-parsed test question with its answer choices and a mutable status string that the
 * three helpers below classify, ignoring case.
 */
package com.torberex.entity.profile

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
    /**
     * Exact complement of isProgressing, so any status other than p counts as done.
     */
    fun isDone(): Boolean{
       return !status.equals("p", true)
    }
    fun isPassed(): Boolean{
        return status.equals("y", true)
    }
    fun isProgressing(): Boolean{
        return status.equals("p", true)
    }
}
