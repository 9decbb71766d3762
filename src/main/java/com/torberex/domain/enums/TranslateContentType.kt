/*
 * Pairs each kind of translate content with a one-letter code.
 */
package com.torberex.domain.enums

enum class TranslateContentType(val code: String) {
    TEXT("T"),
    IMAGE("I"),
    AUDIO("A"),
    UNDEFINED("")
}
