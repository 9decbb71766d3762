/*
 * Carries a language id and an exists flag; the flag is a String, not a Boolean.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class CheckActiveProofreaderResponse(

        @SerializedName("lang_id")
        val langId: Int,

        @SerializedName("exists")
        val exists: String
)
