package com.torberex.domain.enums

enum class Gender(val gender: String) {
    MALE("M"),
    FEMALE("F"),
    NONE("");

    companion object {
        /**
         * Matching ignores case; any other text gives NONE.
         */
        fun from(value: String) = when (value.uppercase()) {
            MALE.gender -> MALE
            FEMALE.gender -> FEMALE
            else -> NONE
        }
    }
}
