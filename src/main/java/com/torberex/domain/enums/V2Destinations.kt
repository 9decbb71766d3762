/*
 * Pairs each destination with a string code; codes may be abbreviated, e.g. PARTICIPATE_HISTORY is
 * ppHistory.
 */
package com.torberex.domain.enums

enum class V2Destinations(val code: String) {
    ARCADE("arcade"),
    ARCADE_HISTORY("arcadeHistory"),
    VOICE_EVENT("voiceEventList"),
    PARTICIPATE_HISTORY("ppHistory"),
    REQUEST_HISTORY("rqHistory"),
    NEW_ARCADE("newArcade"),
    BROWSER("browser")
}
