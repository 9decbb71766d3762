package com.torberex.domain.enums

/**
 * Each value is a decimal count string, except Limitless.
 */
enum class DailyNotificationLimit(val value: String) {
    // An empty value means no daily limit.
    Limitless(""),
    Three("3"),
    Five("5"),
    Seven("7"),
    Ten("10")
}
