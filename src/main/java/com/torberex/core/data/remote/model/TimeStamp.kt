/*
 * Three Gson-mapped Long values that stay 0 when absent, since every parameter has a default.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class TimeStamp(
    @SerializedName("board")
    val board: Long = 0L,
    @SerializedName("lang_set")
    val langSet: Long = 0L,
    @SerializedName("lang_list")
    val langList: Long = 0L
)
