/*
 * Wraps the arcade_user JSON object so Gson can parse it from a reply.
 */
package com.torberex.app.network.model.arcade

import com.torberex.core.data.remote.model.arcade.ArcadeUser
import com.google.gson.annotations.SerializedName

data class ArcadeUserResponse(
    @SerializedName("arcade_user")
    val arcadeUser: ArcadeUser
)
