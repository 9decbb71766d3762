/*
 * Gson-mapped reply to an answer submission, with the question's clt_meta_id, a clt_id, a status
 * and a nested LanguageTest.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class LanguageTestSubmitResult(
    @SerializedName("clt_meta_id")
    val metaId: Long,
    @SerializedName("clt_id")
    val id: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("ct_test")
    val test: LanguageTest
)
