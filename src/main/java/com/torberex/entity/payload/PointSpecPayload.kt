package com.torberex.entity.payload

import com.google.gson.annotations.SerializedName

/**
 * contentType defaults to "T", so text is sent unless another type is passed.
 */
data class PointSpecPayload(

        //입력 문장 언어 langId
        @SerializedName("lang_id")
        val langId: Int,

        //입력 문장
        @SerializedName("content")
        val content: String,

        //컨텐츠 타입 (T: 텍스트, I: 긴 텍스트)
        @SerializedName("content_type")
        val contentType: String = "T"

)
