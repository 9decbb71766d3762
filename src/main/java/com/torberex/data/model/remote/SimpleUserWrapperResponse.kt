/*
 * Serializable wrapper whose user is null when the payload's user key is missing or null.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.Serializable

@Serializable
data class SimpleUserWrapperResponse(
    val user: SimpleUserResponse? = null
): DataModel
