/*
 * Pairs each feed status with a short code string, where All has a null code.
 */
package com.torberex.domain.enums

enum class FeedStatus(val code: String?) {
    All(null),
    Waiting("P"),
    Complete("C"),
    Canceled("E"),
    Selected("Y")
}
