/*
 * Pairs a required language id with a nullable before-ids string that has no default.
 */
package com.torberex.core.data.remote.model.payload

data class GetSnsPayload(
    val beforeIds: String?,
    val langId: Int
)
