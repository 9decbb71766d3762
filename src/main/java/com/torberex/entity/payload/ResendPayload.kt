/*
 * Pairs a request id with a number of points to add.
 */
package com.torberex.entity.payload

data class ResendPayload(
    val requestId: Long,
    val addPoints: Int
)
