/*
 * Models a Gson-decoded response holding a nullable result flag, an optional error type, an
 * origin, an event and user stats. isSuccess reads only result, while isShowingPeak and the two
 * key lookups read errorType.
 */
package com.torberex.core.data.remote.model.event

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoiceEventOrigin(
    @SerializedName("result") val result: String? = null,
    @SerializedName("error_type") val errorType: ErrorType? = null,
    @SerializedName("origin") val origin: Origin,
    @SerializedName("event") val event: OriginEvent,
    @SerializedName("user_stats") val userStats: UserStats
) : Serializable {
    /**
     * Gson matches constants by their SerializedName, so an empty string maps to NONE; type
     * repeats that same string for code use.
     */
    enum class ErrorType(val type: String) {
        @SerializedName("NO-SIGNAL")            NO_SIGNAL("NO-SIGNAL"),
        @SerializedName("TOO-SHORT")            TOO_SHORT("TOO-SHORT"),
        @SerializedName("NO-STT")               NO_STT("NO-STT"),
        @SerializedName("SIMILARITY")           SIMILARITY("SIMILARITY"),
        @SerializedName("SNR")                  SNR("SNR"),
        @SerializedName("RMS")                  RMS("RMS"),
        @SerializedName("PEAK-MAX")             PEAK_MAX("PEAK-MAX"),
        @SerializedName("PEAK-MIN")             PEAK_MIN("PEAK-MIN"),
        @SerializedName("SPACE-BEGIN")          SPACE_BEGIN("SPACE-BEGIN"),
        @SerializedName("SPACE-END")            SPACE_END("SPACE-END"),
        @SerializedName("")                     NONE("")
    }

    /**
     * True only for PEAK_MAX or PEAK_MIN, so a null errorType, NONE or any other type gives false.
     */
    fun isShowingPeak(): Boolean {
        return errorType == ErrorType.PEAK_MAX || errorType == ErrorType.PEAK_MIN
    }

    /**
     * result is nullable, so a missing or null field counts as not successful.
     */
    fun isSuccess(): Boolean = result == "Y"

    // Both key lookups switch on this origin's errorType, not on the receiver.
    fun VoiceEventOrigin.ErrorType.toMessagei18nKey(): String =
        when(errorType) {
            // SNR and RMS share one key; NONE, null and every unlisted type fall through to the
            // else key.
            ErrorType.PEAK_MAX -> "event_error_plz_quiet"
            ErrorType.PEAK_MIN -> "event_error_plz_loud"
            ErrorType.SNR, ErrorType.RMS -> "event_error_snr"
            ErrorType.SPACE_BEGIN -> "event_error_front_space"
            ErrorType.SPACE_END -> "event_error_back_space"
            else -> "event_error_plz_rec_again"
        }

    /**
     * As a member extension, this is callable only with a VoiceEventOrigin in scope; for example,
     * NO_STT yields event_error_cant_recognize.
     */
    fun ErrorType.toTitlei18nKey(): String =
        when(errorType) {
            ErrorType.PEAK_MAX -> "event_error_so_loud"
            ErrorType.PEAK_MIN -> "event_error_so_quiet"
            else -> "event_error_cant_recognize"
        }

}
