/*
 * Maps one-letter gender codes to enum values.
 */
package com.torberex.presentation.common.model

enum class Gender(val gender: String) {
    MALE("M"),
    FEMALE("F"),
    NONE("");

    companion object {
        /**
         * Upper-cases the input first, so "m" gives MALE; any other value, including "", gives
         * NONE.
         */
        fun from(value: String) = when(value.uppercase()) {
            MALE.gender -> MALE
            FEMALE.gender -> FEMALE
            else -> NONE
        }
    }
}
