package com.torberex.domain

/**
 * Time limits counted in whole minutes and stored as Int constants.
 */
object Durations {
    const val PROOFREAD_EDITABLE_DURATION_MINUTES: Int = 5
    const val CARD_SUBMISSION_WARNING_DISPLAY_DURATION_MINUTES: Int = 15
}
