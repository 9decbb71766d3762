package com.torberex.domain

/**
 * Named Int error codes with non-sequential values; NotFound has the same value as HTTP status
 * 404.
 */
object ErrorCode {
    const val WarningTranslationSimilarity = 5501
    const val SensitiveContent = 1999
    const val AlreadyVerifiedPayment = 3202
    const val LockedAccount = 1112
    const val ArcadeAbusing = 39017
    const val ExpiredArcadeCard = 7003
    const val NotFound = 404
}
