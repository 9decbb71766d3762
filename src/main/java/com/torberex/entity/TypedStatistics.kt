/*
 * Same shape as TypedItem: a type string plus a replaceable data payload of type T.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class TypedStatistics<T>(
    @SerializedName("type")
    val type: String,

    @SerializedName("data")
    var data: T
)
