/*
 * Stores a saved translation pair keyed by a hash string. It holds the source text, its
 * translation, the source and target language ids, and a creation time as a Long.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class Favorite(

        @field:SerializedName("hash_key")
        val hashKey: String,

        @field:SerializedName("src_lang_id")
        val fromLanguageId: Int,

        @field:SerializedName("dst_lang_id")
        val toLanguageId: Int,

        @field:SerializedName("content")
        val content: String,

        @field:SerializedName("tr_content")
        val translation: String,

        @field:SerializedName("create_date")
        val createDate: Long)
