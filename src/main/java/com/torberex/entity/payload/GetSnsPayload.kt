/*
 * Bundles a required language id with beforeIds, which may be null.
 */
package com.torberex.entity.payload

data class GetSnsPayload(
    val beforeIds: String?,
    val langId: Int,
)
