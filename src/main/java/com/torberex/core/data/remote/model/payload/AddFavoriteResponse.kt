/*
 * A Gson-mapped reply whose single field reads the JSON "key" value.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class AddFavoriteResponse(
    @SerializedName("key") val key: String
)
