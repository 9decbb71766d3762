/*
 * Decodes one ranked donor entry from JSON with kotlinx.serialization, mapping the "points" key to
 * point and carrying an optional user or twitter profile.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.archive.SimpleUserResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user and twitter default to null when their keys are absent; any other missing key makes
 * decoding fail.
 */
@Serializable
data class StoreDonorResponse(
    @SerialName("type")
    val type: String,
    @SerialName("rank")
    val rank: Int,
    @SerialName("points")
    val point: Int,
    @SerialName("user")
    val user: SimpleUserResponse? = null,
    @SerialName("twitter")
    val twitter: TwitterUserResponse? = null,
    @SerialName("diff")
    val diff: Int,
    @SerialName("state")
    val state: String,
) : DataModel
