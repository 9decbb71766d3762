/*
 * Holds two integer limits, which Gson reads from max_memo_req and max_memo_res.
 */
package com.torberex.core.data.remote.model.util

import com.google.gson.annotations.SerializedName

data class CountInfoResponse(
    @SerializedName("max_memo_req")
    val requestMemoMaxCount: Int,
    @SerializedName("max_memo_res")
    val responseMemoMaxCount: Int,
)
