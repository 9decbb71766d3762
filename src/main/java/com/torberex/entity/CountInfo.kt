/*
 * Holds the request and response memo count limits from JSON. The public getters fall back to 50
 * when the stored value is zero or negative.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class CountInfo(

        @field:SerializedName("max_memo_req")
        private val _requestMemoMaxCount: Int,

        @field:SerializedName("max_memo_res")
        private val _responseMemoMaxCount: Int
) {

        /**
         * For example, a max_memo_req of 0 or -3 reads as 50, and 20 reads as 20.
         */
        val requestMemoMaxCount: Int
                get() = if (_requestMemoMaxCount > 0) _requestMemoMaxCount else 50

        val responseMemoMaxCount: Int
                get() = if (_responseMemoMaxCount > 0) _responseMemoMaxCount else 50
}
