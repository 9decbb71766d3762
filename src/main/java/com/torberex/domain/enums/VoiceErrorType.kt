/*
 * Maps voice-check error types to hyphenated type strings, with a reverse lookup.
 */
package com.torberex.domain.enums

enum class VoiceErrorType(val type: String) {
    NO_SIGNAL("NO-SIGNAL"),
    TOO_SHORT("TOO-SHORT"),
    NO_STT("NO-STT"),
    SIMILARITY("SIMILARITY"),
    SNR("SNR"),
    RMS("RMS"),
    PEAK_MAX("PEAK-MAX"),
    PEAK_MIN("PEAK-MIN"),
    SPACE_BEGIN("SPACE-BEGIN"),
    SPACE_END("SPACE-END"),
    NONE("");

    companion object {
        /**
         * The match is exact and case-sensitive, so any unknown string, such as "no-signal", falls
         * back to NONE.
         */
        fun from(value: String) =
            values().firstOrNull { it.type == value } ?: NONE
    }
}
