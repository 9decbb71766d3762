/*
 * Models a remote response that carries a single required report string.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * Because report has no default, decoding fails when the field is absent.
 */
@Serializable
data class ArcadeCardPermissionResponse(
    val report: String,
) : DataModel
