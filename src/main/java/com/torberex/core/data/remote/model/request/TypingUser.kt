/*
 * Wraps the user read from the "user" key; unlike Translator, it is not Serializable.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class TypingUser(
    @SerializedName("user")
    val user: SimpleUser
)
