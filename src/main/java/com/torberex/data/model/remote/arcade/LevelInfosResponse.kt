/*
 * Serializable wrapper holding the list of level entries as a DataModel.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class LevelInfosResponse(
    val levels: List<LevelInfoResponse>
) : DataModel
