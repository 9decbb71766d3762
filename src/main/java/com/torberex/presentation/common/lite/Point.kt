package com.torberex.presentation.common.lite

/**
 * A point amount offered for a crowd (lite) request, and how it compares with the recommended one.
 */
data class Point(
    val type: Type,
    val amount: Int
) {
    enum class Type {
        FREE,
        RECOMMEND,
        UNDER_RECOMMEND,
        OVER_RECOMMEND
    }
}
