/*
 * Fetch parameters with a required language id, while before-id, pick and curator id are optional
 * and default to null.
 */
package com.torberex.core.data.remote.model.payload

data class GetContentPayload(
    val langId: Int,
    val beforeId: String? = null,
    val pick: String? = null,
    val curatorId: Long? = null
)
