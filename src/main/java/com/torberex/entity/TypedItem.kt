/*
 * Generic envelope pairing a type string with a replaceable data payload of type T.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class TypedItem<T>(
    @SerializedName("type")
    val type: String,

    @SerializedName("data")
    var data: T
)
