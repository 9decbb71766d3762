/*
 * Daily notification caps, each with its count as text. Limitless is "0".
 */
package com.torberex.presentation.setting.model

enum class DailyNotificationLimit(val value: String) {
    Limitless("0"),
    Three("3"),
    Five("5"),
    Seven("7"),
    Ten("10")
}
