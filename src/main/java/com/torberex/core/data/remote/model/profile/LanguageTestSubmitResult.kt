/*
 * Gson-mapped reply to submitting an answer. It holds the question and selection ids, a status
 * string and the full LanguageTest.
 */
package com.torberex.core.data.remote.model.profile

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
