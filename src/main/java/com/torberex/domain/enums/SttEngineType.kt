/*
 * Tags each speech-to-text engine with a code, and Google is the only one.
 */
package com.torberex.domain.enums

enum class SttEngineType(val type: String) {
    GOOGLE("G")
}
