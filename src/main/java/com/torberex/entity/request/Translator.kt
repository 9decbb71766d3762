/*
 * Wraps the SimpleUser found under the JSON key user for a translator.
 */
package com.torberex.entity.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class Translator(
    @SerializedName("user")
    val user: SimpleUser
)
