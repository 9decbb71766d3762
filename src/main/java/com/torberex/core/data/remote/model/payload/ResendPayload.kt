/*
 * Pairs a request id with an amount of points to add and has no serialization annotations.
 */
package com.torberex.core.data.remote.model.payload

data class ResendPayload(val requestId: Long, val addPoints: Int)
