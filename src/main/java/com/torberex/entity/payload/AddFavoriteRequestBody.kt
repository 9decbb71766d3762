package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson by default leaves null fields out, so unset values are
 * not sent.
 */
data class AddFavoriteRequestBody(

        //즐겨찾기 id key
        @SerializedName("key")
        val key: String? = null,

        //즐겨찾는 문장
        @SerializedName("content")
        val content: String? = null,

        //즐겨찾는 번역문장
        @SerializedName("tr_content")
        val translation: String? = null,

        //입력 문장 언어 langId
        @SerializedName("src_lang_id")
        val fromLanguageId: Int? = null,

        //번역 문장 언어 langId
        @SerializedName("dst_lang_id")
        val toLanguageId: Int? = null

)
