/*
 * A Gson-mapped body for adding a favorite that sends content, its translation and the source and
 * destination language ids.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional and defaults to null.
 */
data class AddFavoriteRequestBody(
    @SerializedName("key") val key: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("tr_content") val translation: String? = null,
    @SerializedName("src_lang_id") val fromLanguageId: Int? = null,
    @SerializedName("dst_lang_id") val toLanguageId: Int? = null,
)
