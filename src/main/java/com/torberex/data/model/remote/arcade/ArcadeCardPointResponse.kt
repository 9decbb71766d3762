/*
 * Holds integer point counts decoded from JSON by kotlinx.serialization and passed on as a
 * DataModel.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only chat has a default, so it becomes 0 when its key is missing; the three qc fields read
 * snake_case keys.
 */
@Serializable
data class ArcadeCardPointResponse(
    val tr: Int,
    val dic: Int,
    val chat: Int = 0,
    @SerialName("qc_passed") val qcPassed: Int,
    @SerialName("qc_edited_passed") val qcEditedPassed: Int,
    @SerialName("qc_edited_failed") val qcEditedFailed: Int,
) : DataModel
