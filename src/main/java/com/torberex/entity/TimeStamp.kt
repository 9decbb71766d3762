/*
 * Three Long timestamps read from board, lang_set and lang_list; each defaults to zero when
 * omitted in Kotlin.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class TimeStamp(
    @SerializedName("board")
    val board: Long = 0,
    @SerializedName("lang_set")
    val langSet: Long = 0,
    @SerializedName("lang_list")
    val langList: Long = 0
)
