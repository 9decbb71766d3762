/*
 * Decoded form of a language test, with each property bound to its wire key through @SerialName.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing clt_meta_list key decodes to an empty questions list instead of failing.
 */
@Serializable
data class LanguageTestResponse(
    @SerialName("ct_test_id")
    val id: Long,
    @SerialName("src_lang_id")
    val fromLanguageId: Int,
    @SerialName("dst_lang_id")
    val toLanguageId: Int,
    @SerialName("status")
    var status: String,
    @SerialName("clt_meta_list")
    val questions: List<LanguageTestQuestionResponse> = emptyList()
) : DataModel
