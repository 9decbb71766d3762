/*
 * Holds three Long values that Gson reads from the board, lang_set and lang_list keys.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName

data class TimeStampResponse(
    @SerializedName("board")
    val board: Long,
    @SerializedName("lang_set")
    val langSet: Long,
    @SerializedName("lang_list")
    val langList: Long,
)
