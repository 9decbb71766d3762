/*
 * Gson wrapper holding only a user read from the "user" key.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class Proofreader(
    @SerializedName("user")
    val user: SimpleUser
)
