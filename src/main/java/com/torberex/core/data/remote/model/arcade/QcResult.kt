/*
 * Pairs each result with a one-letter value and turns a value back into a result.
 */
package com.torberex.core.data.remote.model.arcade

enum class QcResult(val value: String) {
    GOOD("Y"),
    NOT_BAD("E"),
    BAD("N"),
    NOTHING("");


    companion object {
        /**
         * Any value other than Y, N or E, including null and an empty string, maps to NOTHING.
         */
        fun getNameWithValue(value: String?): QcResult {
            return when (value) {
                "Y" -> GOOD
                "N" -> BAD
                "E" -> NOT_BAD
                else -> NOTHING
            }
        }
    }

}
