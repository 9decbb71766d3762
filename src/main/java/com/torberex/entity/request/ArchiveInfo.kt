/*
 * Maps the JSON field "cnt", parsed by Gson, to an integer count.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

data class ArchiveInfo(
    @SerializedName("cnt")
    val count: Int
)
