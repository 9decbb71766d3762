/*
 * Carries one bookmarked translation decoded from the server's JSON, with @SerialName mapping the
 * snake_case keys onto the Kotlin property names.
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslateBookmarkResponse(
    @SerialName("hash_key") val hashKey: String,
    @SerialName("src_lang_id") val fromLanguageId: Int,
    @SerialName("dst_lang_id") val toLanguageId: Int,
    @SerialName("content") val content: String,
    @SerialName("tr_content") val translation: String,
    @SerialName("create_date") val createDate: Long,
) : DataModel
