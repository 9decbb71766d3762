/*
 * Pairs each of the two feed kinds with a one-letter code.
 */
package com.torberex.domain.enums

enum class FeedType(val code: String) {
    Request("Q"),
    Participate("R"),
}
