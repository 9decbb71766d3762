/*
 * Wraps two Gson-mapped memo limits and substitutes 50 when a received limit is zero or negative.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CountInfo(
    @SerializedName("max_memo_req")
    private val _requestMemoMaxCount: Int,

    @SerializedName("max_memo_res")
    private val _responseMemoMaxCount: Int
) {
    val requestMemoMaxCount: Int
        get() = if (_requestMemoMaxCount > 0) {
            _requestMemoMaxCount
        } else {
            50
        }

    val responseMemoMaxCount: Int
        get() = if (_responseMemoMaxCount > 0) {
            _responseMemoMaxCount
        } else {
            50
        }
}
