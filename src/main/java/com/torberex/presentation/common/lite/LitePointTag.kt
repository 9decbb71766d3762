/*
 * Holds a point label and the drawable resource shown behind it.
 */
package com.torberex.presentation.common.lite

data class LitePointTag(
    val pointText: String,
    val background: Int
)
