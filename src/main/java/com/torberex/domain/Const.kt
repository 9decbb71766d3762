/*
 * Groups app-wide compile-time constants: durations, list page sizes, request length limits,
 * invalid-id values and type strings. Each const val is copied into callers at compile time, so a
 * changed value only reaches code that is recompiled.
 */
package com.torberex.domain

object Const {

    const val ARCADE_SNACKBAR_TIME: Long = 2000
    /**
     * Both default language ids are Int.MAX_VALUE, and ConstKt.kt builds its placeholder language
     * entries from them.
     */
    const val DEFAULT_PROOFREAD_LANGUAGE_ID: Int = Int.MAX_VALUE
    const val DEFAULT_TRANSLATION_FROM_LANGUAGE_ID: Int = Int.MAX_VALUE
    const val SNACKBAR_DURATION: Long = 4000
    const val ARCADE_ANIMATE_START_OFFSET: Int = 2000
    const val ARCADE_ANIMATION_DURATION: Int = 500
    const val ARCADE_DEFAULT_OFFSET = 200
    const val ARCADE_DEFAULT_DELAY = 1000L
    /**
     * The same -1 is given as a Long and as an Int, so either id type compares without conversion.
     */
    const val INVALID_ID: Long = -1L
    const val INVALID_ID_INT: Int = -1
    const val DEFAULT_DEBOUNCE_DURATION: Long = 1200L
    const val DEFAULT_THROTTLE_DURATION: Long = 300L

    // Chat list size
    const val CHAT_ITEM_SIZE = 20
    const val ARCHIVE_ITEM_SIZE = 20

    const val USER_AGENT_STRING = "Torberex"

    const val DEFAULT_VOICE_FILE_DURATION: Long = 2_000L

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in Int, but in Int arithmetic any day count
     * above 24 goes past Int.MAX_VALUE.
     */
    const val DAY_TO_MILLIS: Int = 86_400_000

    // MAX REQUEST
    const val MAX_TRANSLATION_REQUEST_LENGTH: Int = 400
    const val MAX_FREE_PROOFREAD_REQUEST_LENGTH: Int = 400
    const val MAX_PROOFREAD_REQUEST_LENGTH: Int = 1000
    const val MAX_REQUEST_REJECT_REASON_LENGTH: Int = 300
    const val MAXIMUM_USING_LANGUAGE: Int = 3
    const val MAX_COMMENT_LENGTH: Int = 250

    const val DEFAULT_ETIQUETTE_DISABLE_START: String = "24"
    const val DEFAULT_ETIQUETTE_DISABLE_END: String = "00"
    const val DEFAULT_ETIQUETTE_ENABLE_START: String = "22"
    const val DEFAULT_ETIQUETTE_ENABLE_END: String = "08"

    const val MONTHLY_FREE_TYPE = "M"
    const val WEB_VIEW_TYPE = "web_view_type"
    const val NEW_ARCADE = "new-arcade"

    const val DELAY_1000: Long = 1000
    const val DELAY_2000: Long = 2000
}
