/*
 * Gson model of a saved translation. It holds the source and translated text with their language
 * ids, a hash key and a creation date as a Long.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class Favorite(
    @SerializedName("hash_key") val hashKey: String,
    @SerializedName("src_lang_id") val fromLanguageId: Int,
    @SerializedName("dst_lang_id") val toLanguageId: Int,
    @SerializedName("content") val content: String,
    @SerializedName("tr_content") val translation: String,
    @SerializedName("create_date") val createDate: Long
)
