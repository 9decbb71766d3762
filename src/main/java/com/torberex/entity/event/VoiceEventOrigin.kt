/*
 * Holds the outcome of one voice recording event, read from JSON by Gson and passed around as
 * Serializable. The raw fields carry the result flag, the error type, the origin, the event and
 * the user stats. The helpers derive success, whether a peak error occurred, and i18n keys for an
 * error's title and message, all from this instance's errorType.
 */
package com.torberex.entity.event

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoiceEventOrigin(
    @SerializedName("result")
    val result: String?,
    @SerializedName("error_type")
    val errorType: ErrorType,
    @SerializedName("origin")
    val origin: Origin,
    @SerializedName("event")
    val event: OriginEvent,
    @SerializedName("user_stats")
    val userStats: UserStats
) : Serializable {
    /**
     * Each constant's wire name in SerializedName matches its type string, so Gson reads
     * error_type values directly into these constants.
     */
    enum class ErrorType(val type: String) {
        @SerializedName("NO-SIGNAL")
        NO_SIGNAL("NO-SIGNAL"),
        @SerializedName("TOO-SHORT")
        TOO_SHORT("TOO-SHORT"),
        @SerializedName("NO-STT")
        NO_STT("NO-STT"),
        @SerializedName("SIMILARITY")
        SIMILARITY("SIMILARITY"),
        @SerializedName("SNR")
        SNR("SNR"),
        @SerializedName("RMS")
        RMS("RMS"),
        @SerializedName("PEAK-MAX")
        PEAK_MAX("PEAK-MAX"),
        @SerializedName("PEAK-MIN")
        PEAK_MIN("PEAK-MIN"),
        @SerializedName("SPACE-BEGIN")
        SPACE_BEGIN("SPACE-BEGIN"),
        @SerializedName("SPACE-END")
        SPACE_END("SPACE-END"),
        @SerializedName("")
        NONE("")
    }

    /**
     * True for both peak directions, the only error types that also get their own title keys.
     */
    fun isShowingPeak(): Boolean {
        return errorType == ErrorType.PEAK_MAX || errorType == ErrorType.PEAK_MIN
    }

    /**
     * Only an exact "Y" counts as success; null, "y" or any other string gives false.
     */
    fun isSuccess(): Boolean {
        return result == "Y"
    }

    // The key is chosen from this event's errorType, not from the receiver.
    fun ErrorType.toMessagei18nKey() = when (errorType) {
        // SNR and RMS share one message key.
        ErrorType.SNR -> "event_error_snr"
        ErrorType.RMS -> "event_error_snr"
        ErrorType.PEAK_MAX -> "event_error_plz_quiet"
        ErrorType.PEAK_MIN -> "event_error_plz_loud"
        ErrorType.SPACE_BEGIN -> "event_error_front_space"
        ErrorType.SPACE_END -> "event_error_back_space"
        else -> "event_error_plz_rec_again"
    }

    /**
     * Only the peak errors get specific titles: PEAK_MAX gives "event_error_so_loud", while SNR,
     * NONE and every other type fall back to "event_error_cant_recognize".
     */
    fun ErrorType.toTitlei18nKey() = when (errorType) {
        ErrorType.PEAK_MAX -> "event_error_so_loud"
        ErrorType.PEAK_MIN -> "event_error_so_quiet"
        else -> "event_error_cant_recognize"
    }
}
