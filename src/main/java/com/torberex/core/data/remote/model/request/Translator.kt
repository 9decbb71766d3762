/*
 * Wraps the user read from the "user" key and is marked Serializable for Java serialization.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Translator(
    @SerializedName("user")
    val user: SimpleUser
) : Serializable
