/*
 * Wraps one list of items of any type T with nullable string cursors. Each side, before and after,
 * has both a single-id cursor and an ids string.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class ListResponse<T>(

        @field:SerializedName("list")
        val items: List<T>,

        @field:SerializedName("before_id")
        val beforeId: String?,

        @field:SerializedName("before_ids")
        val beforeIds: String?,

        @field:SerializedName("after_id")
        val afterId: String?,

        @field:SerializedName("after_ids")
        val afterIds: String?
)
