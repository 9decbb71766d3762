/*
 * Holds the following flag that Gson parses from the response JSON.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class Following(
    @SerializedName("following")
    val following: Boolean
)
