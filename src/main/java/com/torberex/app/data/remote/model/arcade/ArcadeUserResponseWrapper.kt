/*
 * Gson holder for the arcade_user object in a response.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeUserResponseWrapper(
    @SerializedName("arcade_user")
    val arcadeUser: ArcadeUserResponse
)
