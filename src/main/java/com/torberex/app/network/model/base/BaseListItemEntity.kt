/*
 * One list entry whose type string tells how its data should be read.
 */
package com.torberex.app.network.model.base

import com.google.gson.annotations.SerializedName

data class BaseListItemEntity(
    @SerializedName("type")
    val type: String,

    @SerializedName("data")
    var data: Any?
)
