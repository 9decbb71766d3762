/*
 * Pairs a password with a reason id, and both are required.
 */
package com.torberex.core.data.remote.model.payload

data class LeaveUserPayload(
    val password: String,
    val reasonId: Int
)
