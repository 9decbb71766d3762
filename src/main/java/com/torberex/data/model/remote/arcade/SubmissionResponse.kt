/*
 * Carries an id and content; both default to null, so JSON missing either key still decodes.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class SubmissionResponse(
    val id: Long? = null,
    val content: String? = null
) : DataModel
