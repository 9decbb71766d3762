/*
 * Pairs a password with a numeric reason id, both required and non-null.
 */
package com.torberex.entity.payload

data class LeaveUserPayload(
    val password: String,
    val reasonId: Int,
)
