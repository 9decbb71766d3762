/*
 * One list entry: a type tag and untyped, reassignable data.
 */
package com.torberex.app.data.remote.model.base

import com.google.gson.annotations.SerializedName

data class BaseListItemEntity(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    var data: Any?
)
