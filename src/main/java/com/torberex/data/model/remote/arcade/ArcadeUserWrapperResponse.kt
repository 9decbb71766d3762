/*
 * Deserializes a JSON object whose "arcade_user" key holds the user, exposing it as arcadeUser.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeUserWrapperResponse (
    @SerialName("arcade_user")
    val arcadeUser: ArcadeUserResponse
): DataModel
